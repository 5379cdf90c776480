package com.dormevo.health.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * Blood oxygen category table: per level, name, colour and range (L low, H high).
 */
@Getter
@Setter
public class CategoryOxygen {
    private String nameLevel0, nameLevel1, nameLevel2, nameLevel3;
    private int colorLevel0, colorLevel1, colorLevel2, colorLevel3;
    private int level0L, level0H, level1L, level1H, level2L, level2H, level3L, level3H;
}
