package com.dormevo.health.bean;

import lombok.Data;

/**
 * Blood pressure category table: type (0 ACC/AHA, 1 ESH/ESC, 2 JNC7, 3 custom, 4 ISH) and, per
 * level, name, colour and the systolic and diastolic ranges (L low, H high).
 */
@Data
public class CategoryBloodPressure {
    private int type;
    private String nameOptimal, nameNormal, nameHigh, nameGrade1, nameGrade2, nameGrade3;
    private int colorOptimal, colorNormal, colorHigh, colorGrade1, colorGrade2, colorGrade3;
    private int sysOptimalL, sysOptimalH, sysNormalL, sysNormalH, sysHighL, sysHighH,
            sysGrade1L, sysGrade1H, sysGrade2L, sysGrade2H, sysGrade3L, sysGrade3H;
    private int diaOptimalL, diaOptimalH, diaNormalL, diaNormalH, diaHighL, diaHighH,
            diaGrade1L, diaGrade1H, diaGrade2L, diaGrade2H, diaGrade3L, diaGrade3H;
}
