/*
 * Prefix tree over string keys taken from TireTreeNodeShim payloads, with a TireTreeNodePolicy
 * mapping each key character to a child slot. insert checks every character against the policy
 * before delegating to the root TireTreeNode, so a rejected key leaves the tree unchanged. Lookups
 * walk the same node chain and cast stored payloads back to T.
 */
package cn.com.talrevex.geo.local.common.tire;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class TireTree<T extends TireTreeNodeShim> {

    private final TireTreeNode root = new TireTreeNode();
    /**
     * Length of the longest key inserted so far; it is only used to tell whether anything was
     * inserted.
     */
    private int maxLevel = 0;

    private final TireTreeNodePolicy policy;

    public TireTree() {
        this.policy = new DefaultTireTreeNodePolicy();
    }

    public TireTree(TireTreeNodePolicy policy) {
        this.policy = policy;
    }

    public void insert(T node) {

        String code = node.getTireTreeKey();

        if(StringUtils.isBlank(code)) {
            throw new IllegalArgumentException("字典树策略的Code不能为空");
        }

        final int size = policy.charSize();
        final char[] chars = code.toCharArray();
        for(char item : chars) {
            final int index = policy.charIndex(item);
            if (index < 0 || index >= size) {
                throw new IllegalArgumentException("字典树策略的存在值域溢出:" + code);
            }
        }

        // An existing payload at the same key is overwritten; inserting "3201" twice keeps the
        // second object.
        root.insert(chars, 0, policy, node);
        maxLevel = Math.max(maxLevel, chars.length);
    }

    /**
     * Returns null when the path is absent or ends on an intermediate node without a payload.
     */
    public T find(String code) {

        final char[] chars = code.toCharArray();
        final TireTreeNode node = root.find(chars, 0, policy);
        if(Objects.isNull(node)) {
            return null;
        }
        return (T) node.getPayload();
    }


    /**
     * Returns payloads along the key's path, shortest first: with entries 32 and 3201, key 320105
     * gives [32, 3201].
     */
    public List<T> findNodeLink(String code) {
        final char[] chars = code.toCharArray();
        LinkedList<TireTreeNode> nodes = Lists.newLinkedList();
        root.findToList(chars, 0, nodes, policy);
        return transform(nodes);
    }

    /**
     * A blank parentCode searches from the root, and the result holds only the nearest
     * payload-bearing descendant on each branch.
     */
    public List<T> findChildNodes(String parentCode, Boolean acceptParentNotExist) {

        char[] chars = new char[0];
        if(StringUtils.isNotBlank(parentCode)) {
            chars = parentCode.toCharArray();
        }

        final TireTreeNode node = root.find(chars, 0, policy);
        if(Objects.isNull(node)) {
            return Collections.emptyList();
        }

        // 除非明确是接受PayLoad不存在情况，否则Payload不存在时返回空列表
        if(Objects.isNull(node.getPayload()) && !acceptParentNotExist) {
            return Collections.emptyList();
        }

        List<TireTreeNode> keys = Lists.newLinkedList();
        node.findInDeep(keys);

        return transform(keys);
    }

    private List<T> transform(List<TireTreeNode> keys) {
        List<T> returnList = Lists.newLinkedList();
        for(TireTreeNode node : keys) {
            TireTreeNodeShim shim = node.getPayload();
            if(Objects.nonNull(shim)) {
                returnList.add((T) shim);
            }
        }
        return returnList;
    }

    public boolean isEmpty() {
        return maxLevel == 0;
    }
}
