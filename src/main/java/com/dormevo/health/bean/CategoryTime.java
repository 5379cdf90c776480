package com.dormevo.health.bean;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Time-of-day bands as "HH:mm" bounds, each from L (inclusive) to H (exclusive): level 0 morning,
 * 1 afternoon, 2 night, 3 midnight.
 */
@Getter
@AllArgsConstructor
public class CategoryTime {
    private final String level0L, level0H, level1L, level1H, level2L, level2H, level3L, level3H;
}
