package com.dormevo.health.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * Glucose category table: per level, name, colour and range (L low, H high); level 4 is open above.
 */
@Getter
@Setter
public class CategoryGlucose {
    private String nameLevel0, nameLevel1, nameLevel2, nameLevel3, nameLevel4;
    private int colorLevel0, colorLevel1, colorLevel2, colorLevel3, colorLevel4;
    private float level0L, level0H, level1L, level1H, level2L, level2H, level3L, level3H, level4L;
}
