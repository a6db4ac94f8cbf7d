/*
 * Describes a dialling area: its code, a display name and an expected phone-number length, with a
 * fixed default and a built-in list of choices. getDefaultList starts from getDefault, so the
 * first list entry is always the "86" entry, and every entry built here has length 11. Equality
 * and hashing look only at code. Two entries sharing a code, such as the two "1" entries or the
 * two "7" entries, therefore count as equal and collapse to one in a HashSet. The public fields
 * stay mutable after construction.
 */
package com.valneno.smileback.module.auth.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 说明：区號 Model
 */

public class AreaCode implements Serializable {
    /**
     * Dialling code as a digit string with no plus sign, e.g. "86"; the only field used by equals
     * and hashCode.
     */
    public String code;
    /**
     * Display name for the code; not part of equality.
     */
    public String text;
    /*手机号 长度*/
    public int length;

    /**
     * Builds a new instance on each call, so a caller that changes its fields does not affect
     * later defaults.
     */
    public static AreaCode getDefault() {
        return new AreaCode("86", "中国", 11);
    }


    /**
     * Returns a new ArrayList on each call, in display order with the default first; entries with
     * the same code are kept as separate elements, since adding to a list does no equality checks.
     */
    public static List<AreaCode> getDefaultList() {
        List<AreaCode> areaCodes = new ArrayList<>();
        areaCodes.add(getDefault());
        areaCodes.add(new AreaCode("852", "中国香港", 11));
        areaCodes.add(new AreaCode("886", "中国台湾", 11));
        areaCodes.add(new AreaCode("853", "中国澳门", 11));
        areaCodes.add(new AreaCode("1", "美国", 11));
        areaCodes.add(new AreaCode("44", "英国", 11));
        areaCodes.add(new AreaCode("82", "韩国", 11));
        areaCodes.add(new AreaCode("65", "新加坡", 11));
        areaCodes.add(new AreaCode("49", "德国", 11));
        areaCodes.add(new AreaCode("45", "丹麦", 11));
        areaCodes.add(new AreaCode("81", "日本", 11));
        areaCodes.add(new AreaCode("39", "意大利", 11));
        areaCodes.add(new AreaCode("33", "法国", 11));
        areaCodes.add(new AreaCode("31", "荷兰", 11));
        areaCodes.add(new AreaCode("46", "瑞典", 11));
        areaCodes.add(new AreaCode("60", "马来西亚", 11));
        areaCodes.add(new AreaCode("213", "阿尔及利亚", 11));
        areaCodes.add(new AreaCode("54", "阿根廷", 11));
        areaCodes.add(new AreaCode("971", "阿联酋", 11));
        areaCodes.add(new AreaCode("20", "埃及", 11));
        areaCodes.add(new AreaCode("353", "爱尔兰(岛)", 11));
        areaCodes.add(new AreaCode("244", "安哥拉", 11));
        areaCodes.add(new AreaCode("43", "奥地利", 11));
        areaCodes.add(new AreaCode("61", "澳大利亚", 11));
        areaCodes.add(new AreaCode("92", "巴基斯坦", 11));
        areaCodes.add(new AreaCode("55", "巴西", 11));
        areaCodes.add(new AreaCode("359", "保加利亚", 11));
        areaCodes.add(new AreaCode("32", "比利时", 11));
        areaCodes.add(new AreaCode("48", "波兰", 11));
        areaCodes.add(new AreaCode("7", "俄罗斯", 11));
        areaCodes.add(new AreaCode("593", "厄瓜多尔", 11));
        areaCodes.add(new AreaCode("63", "菲律宾", 11));
        areaCodes.add(new AreaCode("358", "芬兰", 11));
        areaCodes.add(new AreaCode("57", "哥伦比亚", 11));
        areaCodes.add(new AreaCode("7", "哈萨克斯坦", 11));
        areaCodes.add(new AreaCode("1", "加拿大", 11));
        areaCodes.add(new AreaCode("855", "柬埔寨", 11));
        areaCodes.add(new AreaCode("420", "捷克", 11));
        areaCodes.add(new AreaCode("974", "卡塔尔", 11));
        areaCodes.add(new AreaCode("965", "科威特", 11));
        areaCodes.add(new AreaCode("254", "肯尼亚", 11));
        areaCodes.add(new AreaCode("40", "罗马尼亚", 11));
        areaCodes.add(new AreaCode("880", "孟加拉共和国", 11));
        areaCodes.add(new AreaCode("51", "秘鲁", 11));
        areaCodes.add(new AreaCode("212", "摩洛哥", 11));
        areaCodes.add(new AreaCode("52", "墨西哥", 11));
        areaCodes.add(new AreaCode("27", "南非", 11));
        areaCodes.add(new AreaCode("234", "尼日利亚", 11));
        areaCodes.add(new AreaCode("47", "挪威", 11));
        areaCodes.add(new AreaCode("351", "葡萄牙", 11));
        areaCodes.add(new AreaCode("41", "瑞士", 11));
        areaCodes.add(new AreaCode("966", "沙特阿拉伯", 11));
        areaCodes.add(new AreaCode("94", "斯里兰卡", 11));
        areaCodes.add(new AreaCode("421", "斯洛伐克", 11));
        areaCodes.add(new AreaCode("66", "泰国", 11));
        areaCodes.add(new AreaCode("90", "土耳其", 11));
        areaCodes.add(new AreaCode("58", "委内瑞拉", 11));
        areaCodes.add(new AreaCode("380", "乌克兰", 11));
        areaCodes.add(new AreaCode("34", "西班牙", 11));
        areaCodes.add(new AreaCode("30", "希腊", 11));
        areaCodes.add(new AreaCode("64", "新西兰", 11));
        areaCodes.add(new AreaCode("36", "匈牙利", 11));
        areaCodes.add(new AreaCode("964", "伊拉克", 11));
        areaCodes.add(new AreaCode("98", "伊朗", 11));
        areaCodes.add(new AreaCode("972", "以色列", 11));
        areaCodes.add(new AreaCode("91", "印度", 11));
        areaCodes.add(new AreaCode("62", "印度尼西亚", 11));
        areaCodes.add(new AreaCode("84", "越南", 11));
        areaCodes.add(new AreaCode("56", "智利", 11));
        return areaCodes;
    }


    /**
     * Leaves code and text null and length 0 until the fields are set.
     */
    public AreaCode() {
    }

    public AreaCode(String code, String text, int length) {
        this.code = code;
        this.text = text;
        this.length = length;
    }

    /**
     * Two entries are equal when their classes match and their codes are equal, with two null
     * codes counted as equal; text and length are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AreaCode areaCode = (AreaCode) o;
        return Objects.equals(code, areaCode.code);
    }

    /**
     * Hashes code alone, which keeps it consistent with equals; a null code hashes without
     * throwing.
     */
    @Override
    public int hashCode() {
        return Objects.hash(code);
    }


}
