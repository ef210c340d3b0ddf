/*
 * Loads the division file into a trie at startup and answers the chain of divisions from province
 * down to a given code. Each row is keyed by codeKey, so 330106 sits under 3301, which sits under
 * 33. A row's level is its key length divided by two.
 */
package cn.com.talrevex.geo.local.service.ad;

import cn.com.talrevex.geo.local.common.tire.DefaultTireTreeNodePolicy;
import cn.com.talrevex.geo.local.common.tire.TireTree;
import cn.com.talrevex.geo.local.dto.AdministrativeDivisionDto;
import cn.com.talrevex.geo.local.tool.CsvUtils;

import java.util.Collections;
import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.stereotype.Service;

@Service
public class AdministrativeDivisionService {
    private static final String[] HEADER = {"adCode", "name"};
    private static final String FILE_PATH = "geo/administrative_division.csv";
    private final TireTree<AdministrativeDivisionDto> tireTree = new TireTree<>(new DefaultTireTreeNodePolicy());

    @PostConstruct
    public void initData() {
        for (String[] row : CsvUtils.read(HEADER, FILE_PATH)) {
            AdministrativeDivisionDto dto = new AdministrativeDivisionDto();
            dto.setAdCode(row[0]);
            dto.setName(row[1]);
            // Level from the key: 33 gives 1, 3301 gives 2, 330106 gives 3.
            dto.setLevel(dto.getTireTreeKey().length() / 2);
            tireTree.insert(dto);
        }
    }

    /**
     * 由省而下到adCode的行政区划链，未知的编码返回空列表
     */
    public List<AdministrativeDivisionDto> findCodeLink(String adCode) {
        List<AdministrativeDivisionDto> link = tireTree.findNodeLink(AdministrativeDivisionDto.codeKey(adCode));
        // Rejects a chain whose deepest entry is not exactly adCode, for example one that stops at
        // a shorter known prefix.
        if (link.isEmpty() || !link.get(link.size() - 1).getAdCode().equals(adCode)) {
            return Collections.emptyList();
        }
        return link;
    }
}
