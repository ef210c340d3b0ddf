/*
 * Recursive trie node: childs is allocated lazily with one slot per policy character, and payload
 * marks a node that ends a stored key. Each operation consumes chars[level] and recurses into the
 * matching child, so level equals the node's depth below the root.
 */
package cn.com.talrevex.geo.local.common.tire;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class TireTreeNode {

    /**
     * 子节点列表，用数组保存，数组大小依据策略的字符集大小而定
     */
    private TireTreeNode[] childs;

    private TireTreeNodeShim payload;

    TireTreeNodeShim getPayload() {
        return payload;
    }

    /**
     * Returns chars.length once the payload is stored; it relies on the caller having
     * range-checked every character index.
     */
    final int insert(char[] chars, int level, TireTreeNodePolicy policy, TireTreeNodeShim payload) {

        if(chars.length == 0) {
            throw new IllegalArgumentException("字典树解析字符串不能为空");
        }

        if (childs == null) {
            childs = new TireTreeNode[policy.charSize()];
        }

        int index = policy.charIndex(chars[level]);
        if (childs[index] == null) {
            childs[index] = new TireTreeNode();
        }
        TireTreeNode child = childs[index];
        if (level == chars.length - 1) {
            child.payload = payload;
            return level + 1;
        }

        return child.insert(chars, level + 1, policy, payload);
    }

    /**
     * Stops at the node reached after consuming all chars even if it has no payload; an empty
     * array returns this node.
     */
    final TireTreeNode find(char[] chars, int level, TireTreeNodePolicy policy) {

        // 查找到达所需的深度，返回当前的节点
        if(chars.length == level) {
            return this;
        }

        // 没有到达，但是当前节点没有子节点，说明查找不到
        if(Objects.isNull(childs)) {
            return null;
        }

        int index = policy.charIndex(chars[level]);
        TireTreeNode node = childs[index];
        if(Objects.isNull(node)) {
            return null;
        }

        return node.find(chars, level + 1, policy);

    }

    /**
     * Collects payload-bearing nodes from this one downward along the key, stopping early at the
     * first missing child.
     */
    final void findToList(char[] chars, int level, LinkedList<TireTreeNode> nodes, TireTreeNodePolicy policy) {

        if(Objects.nonNull(payload)) {
            nodes.add(this);
        }

        if (level >= chars.length) {
            return;
        }

        int childIndex = policy.charIndex(chars[level]);

        if(childs == null || Objects.isNull(childs[childIndex])) {
            return;
        }

        TireTreeNode node = childs[childIndex];
        node.findToList(chars, level + 1, nodes, policy);

    }

    /**
     * Depth-first in slot order, it stops descending at the first payload on each branch; for 32,
     * 3201 and 3202 under node 3, only 32 is added.
     */
    final void findInDeep(List<TireTreeNode> list) {
        if(Objects.isNull(childs)) {
            return ;
        }

        for(TireTreeNode child : childs) {
            if(Objects.isNull(child)) {
                continue;
            }
            if(Objects.nonNull(child.payload)) {
                list.add(child);
            } else {
                child.findInDeep(list);
            }
        }
    }


    @Override
    public String toString() {
        return "TireTreeNode{" +
                "code='" + Optional.ofNullable(payload).map(TireTreeNodeShim::getTireTreeKey).orElse(null) + '}';
    }
}
