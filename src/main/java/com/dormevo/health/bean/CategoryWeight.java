package com.dormevo.health.bean;

import lombok.Data;

/**
 * BMI category table: per level, name, colour and range (L low, H high).
 */
@Data
public class CategoryWeight {
    private String nameLevel0, nameLevel1, nameLevel2, nameLevel3;
    private int colorLevel0, colorLevel1, colorLevel2, colorLevel3;
    private float level0L, level0H, level1L, level1H, level2L, level2H, level3L, level3H;
}
