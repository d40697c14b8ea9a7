/*
 * Holds constant data only: int arrays ATTRS_1 through ATTRS_143 of attribute resource ids, plus
 * int constants whose values are positions inside some of those arrays. No method reads or changes
 * anything; callers combine the two as ATTRS_n[ATTRS_n_INDEX_k]. An array and its index constants
 * are tied only by the shared n in their names. Reordering, inserting or removing an entry
 * therefore shifts every later position, and the constants of that set must be changed to match.
 */
package app.ids;

/**
 * Sets of attribute resource ids, each followed by the indices of its entries.
 * An index constant ATTRS_n_INDEX_k points at entry k of the set ATTRS_n.
 */
public final class ResourceIds {
    /**
     * The private constructor keeps the class from being instantiated, since every field is
     * static; with the final modifier, nothing can subclass it either, so members are reached only
     * as ResourceIds.NAME.
     */
    private ResourceIds() {}

    /**
     * Nine constants, 0 to 8, cover every entry of the nine-value ATTRS_11, so
     * ATTRS_11[ATTRS_11_INDEX_8] reads its last value, 2130904137. Each constant here is a
     * compile-time constant, so its number is copied into calling classes when they compile; after
     * changing one, those callers must be recompiled before they see the new value.
     */
    public static final int ATTRS_11_INDEX_0 = 0;
    public static final int ATTRS_11_INDEX_1 = 1;
    public static final int ATTRS_11_INDEX_2 = 2;
    public static final int ATTRS_11_INDEX_3 = 3;
    public static final int ATTRS_11_INDEX_4 = 4;
    public static final int ATTRS_11_INDEX_5 = 5;
    public static final int ATTRS_11_INDEX_6 = 6;
    public static final int ATTRS_11_INDEX_7 = 7;
    public static final int ATTRS_11_INDEX_8 = 8;
    /**
     * ATTRS_13 has exactly three entries, so any index of 3 or more, such as a constant taken from
     * a larger set, would throw ArrayIndexOutOfBoundsException here.
     */
    public static final int ATTRS_13_INDEX_0 = 0;
    public static final int ATTRS_13_INDEX_1 = 1;
    public static final int ATTRS_13_INDEX_2 = 2;
    /**
     * The 27 constants 0 to 26 name every position of ATTRS_20, whose values run from 2130903110
     * at INDEX_0 to 2130904354 at INDEX_26.
     */
    public static final int ATTRS_20_INDEX_0 = 0;
    public static final int ATTRS_20_INDEX_1 = 1;
    public static final int ATTRS_20_INDEX_2 = 2;
    public static final int ATTRS_20_INDEX_3 = 3;
    public static final int ATTRS_20_INDEX_4 = 4;
    public static final int ATTRS_20_INDEX_5 = 5;
    public static final int ATTRS_20_INDEX_6 = 6;
    public static final int ATTRS_20_INDEX_7 = 7;
    public static final int ATTRS_20_INDEX_8 = 8;
    public static final int ATTRS_20_INDEX_9 = 9;
    public static final int ATTRS_20_INDEX_10 = 10;
    public static final int ATTRS_20_INDEX_11 = 11;
    public static final int ATTRS_20_INDEX_12 = 12;
    public static final int ATTRS_20_INDEX_13 = 13;
    public static final int ATTRS_20_INDEX_14 = 14;
    public static final int ATTRS_20_INDEX_15 = 15;
    public static final int ATTRS_20_INDEX_16 = 16;
    public static final int ATTRS_20_INDEX_17 = 17;
    public static final int ATTRS_20_INDEX_18 = 18;
    public static final int ATTRS_20_INDEX_19 = 19;
    public static final int ATTRS_20_INDEX_20 = 20;
    public static final int ATTRS_20_INDEX_21 = 21;
    public static final int ATTRS_20_INDEX_22 = 22;
    public static final int ATTRS_20_INDEX_23 = 23;
    public static final int ATTRS_20_INDEX_24 = 24;
    public static final int ATTRS_20_INDEX_25 = 25;
    public static final int ATTRS_20_INDEX_26 = 26;
    /**
     * ATTRS_24 holds 24 values at positions 0 to 23. Constants follow for 0 through 21 and then
     * 23, so position 22, which holds 2130904070, has no named constant; INDEX_0 reads 16843039
     * and INDEX_21 reads 2130904062.
     */
    public static final int ATTRS_24_INDEX_0 = 0;
    public static final int ATTRS_24_INDEX_1 = 1;
    public static final int ATTRS_24_INDEX_2 = 2;
    public static final int ATTRS_24_INDEX_3 = 3;
    public static final int ATTRS_24_INDEX_4 = 4;
    public static final int ATTRS_24_INDEX_5 = 5;
    public static final int ATTRS_24_INDEX_6 = 6;
    public static final int ATTRS_24_INDEX_7 = 7;
    public static final int ATTRS_24_INDEX_8 = 8;
    public static final int ATTRS_24_INDEX_9 = 9;
    public static final int ATTRS_24_INDEX_10 = 10;
    public static final int ATTRS_24_INDEX_11 = 11;
    public static final int ATTRS_24_INDEX_12 = 12;
    public static final int ATTRS_24_INDEX_13 = 13;
    public static final int ATTRS_24_INDEX_14 = 14;
    public static final int ATTRS_24_INDEX_15 = 15;
    public static final int ATTRS_24_INDEX_16 = 16;
    public static final int ATTRS_24_INDEX_17 = 17;
    public static final int ATTRS_24_INDEX_18 = 18;
    public static final int ATTRS_24_INDEX_19 = 19;
    public static final int ATTRS_24_INDEX_20 = 20;
    public static final int ATTRS_24_INDEX_21 = 21;
    /**
     * The value is the absolute position, not a count of named entries, so this constant still
     * reads 2130904075, the last of the 24 values, even though no constant names position 22; a
     * value inserted earlier in the array would require this number to be raised as well.
     */
    public static final int ATTRS_24_INDEX_23 = 23;
    /**
     * ATTRS_28 holds eleven values, but only position 0 is named here, reading 2130903213; the
     * other ten entries can be reached only by a literal index.
     */
    public static final int ATTRS_28_INDEX_0 = 0;
    /**
     * ATTRS_30 holds 42 values at positions 0 to 41. Constants exist for every position except 2
     * (16842904) and 38 (2130904070); INDEX_0 reads 16842804 and INDEX_1 reads 16842901.
     */
    public static final int ATTRS_30_INDEX_0 = 0;
    public static final int ATTRS_30_INDEX_1 = 1;
    /**
     * Numbering resumes at 3 after the unnamed position 2, so this constant reads the fourth
     * value, 16842923, not the third.
     */
    public static final int ATTRS_30_INDEX_3 = 3;
    public static final int ATTRS_30_INDEX_4 = 4;
    public static final int ATTRS_30_INDEX_5 = 5;
    public static final int ATTRS_30_INDEX_6 = 6;
    public static final int ATTRS_30_INDEX_7 = 7;
    public static final int ATTRS_30_INDEX_8 = 8;
    public static final int ATTRS_30_INDEX_9 = 9;
    public static final int ATTRS_30_INDEX_10 = 10;
    public static final int ATTRS_30_INDEX_11 = 11;
    public static final int ATTRS_30_INDEX_12 = 12;
    public static final int ATTRS_30_INDEX_13 = 13;
    public static final int ATTRS_30_INDEX_14 = 14;
    public static final int ATTRS_30_INDEX_15 = 15;
    public static final int ATTRS_30_INDEX_16 = 16;
    public static final int ATTRS_30_INDEX_17 = 17;
    public static final int ATTRS_30_INDEX_18 = 18;
    public static final int ATTRS_30_INDEX_19 = 19;
    public static final int ATTRS_30_INDEX_20 = 20;
    public static final int ATTRS_30_INDEX_21 = 21;
    public static final int ATTRS_30_INDEX_22 = 22;
    public static final int ATTRS_30_INDEX_23 = 23;
    public static final int ATTRS_30_INDEX_24 = 24;
    public static final int ATTRS_30_INDEX_25 = 25;
    public static final int ATTRS_30_INDEX_26 = 26;
    public static final int ATTRS_30_INDEX_27 = 27;
    public static final int ATTRS_30_INDEX_28 = 28;
    public static final int ATTRS_30_INDEX_29 = 29;
    public static final int ATTRS_30_INDEX_30 = 30;
    public static final int ATTRS_30_INDEX_31 = 31;
    public static final int ATTRS_30_INDEX_32 = 32;
    public static final int ATTRS_30_INDEX_33 = 33;
    public static final int ATTRS_30_INDEX_34 = 34;
    public static final int ATTRS_30_INDEX_35 = 35;
    public static final int ATTRS_30_INDEX_36 = 36;
    public static final int ATTRS_30_INDEX_37 = 37;
    /**
     * After unnamed position 38, INDEX_39 reads 2130904081, INDEX_40 reads 2130904245 and INDEX_41
     * reads the last value, 2130904260.
     */
    public static final int ATTRS_30_INDEX_39 = 39;
    public static final int ATTRS_30_INDEX_40 = 40;
    public static final int ATTRS_30_INDEX_41 = 41;
    /**
     * ATTRS_33 has two values, 2130903273 and 2130903276, and both positions are named.
     */
    public static final int ATTRS_33_INDEX_0 = 0;
    public static final int ATTRS_33_INDEX_1 = 1;
    /**
     * ATTRS_34 has three values. INDEX_1 reads 2130903843, the same number that ATTRS_108 holds at
     * position 0, so the index a value has in one set says nothing about its index in another.
     */
    public static final int ATTRS_34_INDEX_0 = 0;
    public static final int ATTRS_34_INDEX_1 = 1;
    public static final int ATTRS_34_INDEX_2 = 2;
    /**
     * ATTRS_49 and ATTRS_51 both start with 2130903153, so INDEX_0 of either reads that value;
     * only ATTRS_49 has a position 1, holding 2130903154.
     */
    public static final int ATTRS_49_INDEX_0 = 0;
    public static final int ATTRS_49_INDEX_1 = 1;
    public static final int ATTRS_51_INDEX_0 = 0;
    /**
     * ATTRS_55 has three values: 16843017 at INDEX_0, 16843264 at INDEX_1 and 2130903592 at
     * INDEX_2.
     */
    public static final int ATTRS_55_INDEX_0 = 0;
    public static final int ATTRS_55_INDEX_1 = 1;
    public static final int ATTRS_55_INDEX_2 = 2;
    /**
     * The five constants cover all of ATTRS_72. INDEX_0 to INDEX_3 read the consecutive values
     * 2130903123 to 2130903126, and INDEX_4 reads 2130903130.
     */
    public static final int ATTRS_72_INDEX_0 = 0;
    public static final int ATTRS_72_INDEX_1 = 1;
    public static final int ATTRS_72_INDEX_2 = 2;
    public static final int ATTRS_72_INDEX_3 = 3;
    public static final int ATTRS_72_INDEX_4 = 4;
    /**
     * ATTRS_74 has seven values and seven constants; INDEX_1 reads 16843916 and INDEX_6 reads the
     * last value, 2130904092.
     */
    public static final int ATTRS_74_INDEX_0 = 0;
    public static final int ATTRS_74_INDEX_1 = 1;
    public static final int ATTRS_74_INDEX_2 = 2;
    public static final int ATTRS_74_INDEX_3 = 3;
    public static final int ATTRS_74_INDEX_4 = 4;
    public static final int ATTRS_74_INDEX_5 = 5;
    public static final int ATTRS_74_INDEX_6 = 6;
    /**
     * ATTRS_75 holds 22 values at positions 0 to 21. Constants run from 0 to 16 and then from 19
     * to 21, which leaves positions 17 (2130904062) and 18 (2130904070) unnamed.
     */
    public static final int ATTRS_75_INDEX_0 = 0;
    public static final int ATTRS_75_INDEX_1 = 1;
    public static final int ATTRS_75_INDEX_2 = 2;
    public static final int ATTRS_75_INDEX_3 = 3;
    public static final int ATTRS_75_INDEX_4 = 4;
    public static final int ATTRS_75_INDEX_5 = 5;
    public static final int ATTRS_75_INDEX_6 = 6;
    public static final int ATTRS_75_INDEX_7 = 7;
    public static final int ATTRS_75_INDEX_8 = 8;
    public static final int ATTRS_75_INDEX_9 = 9;
    public static final int ATTRS_75_INDEX_10 = 10;
    public static final int ATTRS_75_INDEX_11 = 11;
    public static final int ATTRS_75_INDEX_12 = 12;
    public static final int ATTRS_75_INDEX_13 = 13;
    public static final int ATTRS_75_INDEX_14 = 14;
    public static final int ATTRS_75_INDEX_15 = 15;
    public static final int ATTRS_75_INDEX_16 = 16;
    /**
     * Because positions are absolute, INDEX_19 reads 2130904139, INDEX_20 reads 2130904140 and
     * INDEX_21 reads the last value, 2130904309.
     */
    public static final int ATTRS_75_INDEX_19 = 19;
    public static final int ATTRS_75_INDEX_20 = 20;
    public static final int ATTRS_75_INDEX_21 = 21;
    /**
     * ATTRS_76 has four values, all named; INDEX_0 reads 16842766 and INDEX_3 reads 2130904096.
     */
    public static final int ATTRS_76_INDEX_0 = 0;
    public static final int ATTRS_76_INDEX_1 = 1;
    public static final int ATTRS_76_INDEX_2 = 2;
    public static final int ATTRS_76_INDEX_3 = 3;
    /**
     * ATTRS_77 holds eleven values, but its constants start at 1: position 0 (16843277) and
     * position 6 (2130903945) have none. INDEX_1 reads 2130903130 and INDEX_5 reads 2130903422.
     */
    public static final int ATTRS_77_INDEX_1 = 1;
    public static final int ATTRS_77_INDEX_2 = 2;
    public static final int ATTRS_77_INDEX_3 = 3;
    public static final int ATTRS_77_INDEX_4 = 4;
    public static final int ATTRS_77_INDEX_5 = 5;
    /**
     * INDEX_7 reads 2130904022, and INDEX_8 to INDEX_10 read 2130904380 to 2130904382, the last
     * three values of ATTRS_77.
     */
    public static final int ATTRS_77_INDEX_7 = 7;
    public static final int ATTRS_77_INDEX_8 = 8;
    public static final int ATTRS_77_INDEX_9 = 9;
    public static final int ATTRS_77_INDEX_10 = 10;
    /**
     * All ten values of ATTRS_78 are named. The first four, 16843191 to 16843194, sit at INDEX_0
     * to INDEX_3, and INDEX_9 reads 2130903698.
     */
    public static final int ATTRS_78_INDEX_0 = 0;
    public static final int ATTRS_78_INDEX_1 = 1;
    public static final int ATTRS_78_INDEX_2 = 2;
    public static final int ATTRS_78_INDEX_3 = 3;
    public static final int ATTRS_78_INDEX_4 = 4;
    public static final int ATTRS_78_INDEX_5 = 5;
    public static final int ATTRS_78_INDEX_6 = 6;
    public static final int ATTRS_78_INDEX_7 = 7;
    public static final int ATTRS_78_INDEX_8 = 8;
    public static final int ATTRS_78_INDEX_9 = 9;
    /**
     * ATTRS_80 holds eleven values, with constants for every position except 5, which holds
     * 2130903203; INDEX_4 reads 2130903198.
     */
    public static final int ATTRS_80_INDEX_0 = 0;
    public static final int ATTRS_80_INDEX_1 = 1;
    public static final int ATTRS_80_INDEX_2 = 2;
    public static final int ATTRS_80_INDEX_3 = 3;
    public static final int ATTRS_80_INDEX_4 = 4;
    /**
     * Past the unnamed position 5, INDEX_6 reads 2130903224 and INDEX_10 reads the last value,
     * 2130904350.
     */
    public static final int ATTRS_80_INDEX_6 = 6;
    public static final int ATTRS_80_INDEX_7 = 7;
    public static final int ATTRS_80_INDEX_8 = 8;
    public static final int ATTRS_80_INDEX_9 = 9;
    public static final int ATTRS_80_INDEX_10 = 10;
    /**
     * ATTRS_83 has two values: 2130903203 at INDEX_0, and 2130904350 at INDEX_1, which is also the
     * only value of ATTRS_128.
     */
    public static final int ATTRS_83_INDEX_0 = 0;
    public static final int ATTRS_83_INDEX_1 = 1;
    /**
     * ATTRS_84 holds exactly 2130904062 and 2130904070. The same pair appears side by side in
     * larger sets at other positions, for example at positions 21 and 22 of ATTRS_24 and at 8 and
     * 9 of ATTRS_121.
     */
    public static final int ATTRS_84_INDEX_0 = 0;
    public static final int ATTRS_84_INDEX_1 = 1;
    /**
     * ATTRS_85 has seven values, all named: the consecutive 2130904270 to 2130904273 at INDEX_0 to
     * INDEX_3, then 2130904327 to 2130904329 at INDEX_4 to INDEX_6.
     */
    public static final int ATTRS_85_INDEX_0 = 0;
    public static final int ATTRS_85_INDEX_1 = 1;
    public static final int ATTRS_85_INDEX_2 = 2;
    public static final int ATTRS_85_INDEX_3 = 3;
    public static final int ATTRS_85_INDEX_4 = 4;
    public static final int ATTRS_85_INDEX_5 = 5;
    public static final int ATTRS_85_INDEX_6 = 6;
    /**
     * ATTRS_86 and ATTRS_87 each hold three values and differ only at position 0 (16843958 versus
     * 16842804). INDEX_1 of either reads 16844159, and INDEX_2 of either reads 2130903788.
     */
    public static final int ATTRS_86_INDEX_0 = 0;
    public static final int ATTRS_86_INDEX_1 = 1;
    public static final int ATTRS_86_INDEX_2 = 2;
    public static final int ATTRS_87_INDEX_0 = 0;
    public static final int ATTRS_87_INDEX_1 = 1;
    public static final int ATTRS_87_INDEX_2 = 2;
    /**
     * ATTRS_89 has five values, all named; INDEX_2 reads 2130903938 and INDEX_4 reads 2130904295.
     */
    public static final int ATTRS_89_INDEX_0 = 0;
    public static final int ATTRS_89_INDEX_1 = 1;
    public static final int ATTRS_89_INDEX_2 = 2;
    public static final int ATTRS_89_INDEX_3 = 3;
    public static final int ATTRS_89_INDEX_4 = 4;
    /**
     * ATTRS_108 has a single value, so INDEX_0 is its only valid position and reads 2130903843.
     */
    public static final int ATTRS_108_INDEX_0 = 0;
    /**
     * ATTRS_111 holds twelve values, yet only position 0, holding 16842948, is named.
     */
    public static final int ATTRS_111_INDEX_0 = 0;
    /**
     * ATTRS_113 has one value, 2130903160, which is read through this constant.
     */
    public static final int ATTRS_113_INDEX_0 = 0;
    /**
     * ATTRS_116 has ten values and ten constants. Its values rise by one at each step except once,
     * from 2130903391 at INDEX_4 to 2130903393 at INDEX_5, while the positions themselves stay
     * consecutive.
     */
    public static final int ATTRS_116_INDEX_0 = 0;
    public static final int ATTRS_116_INDEX_1 = 1;
    public static final int ATTRS_116_INDEX_2 = 2;
    public static final int ATTRS_116_INDEX_3 = 3;
    public static final int ATTRS_116_INDEX_4 = 4;
    public static final int ATTRS_116_INDEX_5 = 5;
    public static final int ATTRS_116_INDEX_6 = 6;
    public static final int ATTRS_116_INDEX_7 = 7;
    public static final int ATTRS_116_INDEX_8 = 8;
    public static final int ATTRS_116_INDEX_9 = 9;
    /**
     * ATTRS_118 holds eight values, but its constants begin at 2 and end at 6, which leaves
     * positions 0, 1 and 7 unnamed; INDEX_2 reads 16843840 and INDEX_6 reads 2130904062.
     */
    public static final int ATTRS_118_INDEX_2 = 2;
    public static final int ATTRS_118_INDEX_3 = 3;
    public static final int ATTRS_118_INDEX_4 = 4;
    public static final int ATTRS_118_INDEX_5 = 5;
    public static final int ATTRS_118_INDEX_6 = 6;
    /**
     * ATTRS_121 has ten values and a constant for each; INDEX_0 reads 16843039 and INDEX_9 reads
     * 2130904070.
     */
    public static final int ATTRS_121_INDEX_0 = 0;
    public static final int ATTRS_121_INDEX_1 = 1;
    public static final int ATTRS_121_INDEX_2 = 2;
    public static final int ATTRS_121_INDEX_3 = 3;
    public static final int ATTRS_121_INDEX_4 = 4;
    public static final int ATTRS_121_INDEX_5 = 5;
    public static final int ATTRS_121_INDEX_6 = 6;
    public static final int ATTRS_121_INDEX_7 = 7;
    public static final int ATTRS_121_INDEX_8 = 8;
    public static final int ATTRS_121_INDEX_9 = 9;
    /**
     * Every one of ATTRS_130's 27 positions has a constant here; INDEX_0 reads 2130904167 and
     * INDEX_26 reads 2130904195. Where the values skip a number, as from 2130904188 at INDEX_21 to
     * 2130904190 at INDEX_22, the positions still advance by one.
     */
    public static final int ATTRS_130_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_1 = 1;
    public static final int ATTRS_130_INDEX_2 = 2;
    public static final int ATTRS_130_INDEX_3 = 3;
    public static final int ATTRS_130_INDEX_4 = 4;
    public static final int ATTRS_130_INDEX_5 = 5;
    public static final int ATTRS_130_INDEX_6 = 6;
    public static final int ATTRS_130_INDEX_7 = 7;
    public static final int ATTRS_130_INDEX_8 = 8;
    public static final int ATTRS_130_INDEX_9 = 9;
    public static final int ATTRS_130_INDEX_10 = 10;
    public static final int ATTRS_130_INDEX_11 = 11;
    public static final int ATTRS_130_INDEX_12 = 12;
    public static final int ATTRS_130_INDEX_13 = 13;
    public static final int ATTRS_130_INDEX_14 = 14;
    public static final int ATTRS_130_INDEX_15 = 15;
    public static final int ATTRS_130_INDEX_16 = 16;
    public static final int ATTRS_130_INDEX_17 = 17;
    public static final int ATTRS_130_INDEX_18 = 18;
    public static final int ATTRS_130_INDEX_19 = 19;
    public static final int ATTRS_130_INDEX_20 = 20;
    public static final int ATTRS_130_INDEX_21 = 21;
    public static final int ATTRS_130_INDEX_22 = 22;
    public static final int ATTRS_130_INDEX_23 = 23;
    public static final int ATTRS_130_INDEX_24 = 24;
    public static final int ATTRS_130_INDEX_25 = 25;
    public static final int ATTRS_130_INDEX_26 = 26;
    /**
     * ATTRS_131 holds 16 values. Constants name positions 0 to 10, 12 and 14, so positions 11
     * (16844165), 13 (2130903588) and 15 (2130904255) have none; INDEX_0 reads 16842901.
     */
    public static final int ATTRS_131_INDEX_0 = 0;
    public static final int ATTRS_131_INDEX_1 = 1;
    public static final int ATTRS_131_INDEX_2 = 2;
    public static final int ATTRS_131_INDEX_3 = 3;
    public static final int ATTRS_131_INDEX_4 = 4;
    public static final int ATTRS_131_INDEX_5 = 5;
    public static final int ATTRS_131_INDEX_6 = 6;
    public static final int ATTRS_131_INDEX_7 = 7;
    public static final int ATTRS_131_INDEX_8 = 8;
    public static final int ATTRS_131_INDEX_9 = 9;
    public static final int ATTRS_131_INDEX_10 = 10;
    /**
     * INDEX_12 reads 2130903579 and INDEX_14 reads 2130904200; each comes right after one unnamed
     * position.
     */
    public static final int ATTRS_131_INDEX_12 = 12;
    public static final int ATTRS_131_INDEX_14 = 14;
    /**
     * ATTRS_132 has a single value, 2130904250, at this position.
     */
    public static final int ATTRS_132_INDEX_0 = 0;
    /**
     * ATTRS_133 is the largest named set, with 74 values at positions 0 to 73. Constants exist for
     * every position except 62 and 63, which hold 2130904062 and 2130904070; INDEX_0 reads
     * 16842766.
     */
    public static final int ATTRS_133_INDEX_0 = 0;
    public static final int ATTRS_133_INDEX_1 = 1;
    public static final int ATTRS_133_INDEX_2 = 2;
    public static final int ATTRS_133_INDEX_3 = 3;
    public static final int ATTRS_133_INDEX_4 = 4;
    public static final int ATTRS_133_INDEX_5 = 5;
    public static final int ATTRS_133_INDEX_6 = 6;
    public static final int ATTRS_133_INDEX_7 = 7;
    public static final int ATTRS_133_INDEX_8 = 8;
    public static final int ATTRS_133_INDEX_9 = 9;
    public static final int ATTRS_133_INDEX_10 = 10;
    public static final int ATTRS_133_INDEX_11 = 11;
    public static final int ATTRS_133_INDEX_12 = 12;
    public static final int ATTRS_133_INDEX_13 = 13;
    public static final int ATTRS_133_INDEX_14 = 14;
    public static final int ATTRS_133_INDEX_15 = 15;
    public static final int ATTRS_133_INDEX_16 = 16;
    public static final int ATTRS_133_INDEX_17 = 17;
    public static final int ATTRS_133_INDEX_18 = 18;
    public static final int ATTRS_133_INDEX_19 = 19;
    public static final int ATTRS_133_INDEX_20 = 20;
    public static final int ATTRS_133_INDEX_21 = 21;
    public static final int ATTRS_133_INDEX_22 = 22;
    public static final int ATTRS_133_INDEX_23 = 23;
    public static final int ATTRS_133_INDEX_24 = 24;
    public static final int ATTRS_133_INDEX_25 = 25;
    public static final int ATTRS_133_INDEX_26 = 26;
    public static final int ATTRS_133_INDEX_27 = 27;
    public static final int ATTRS_133_INDEX_28 = 28;
    public static final int ATTRS_133_INDEX_29 = 29;
    public static final int ATTRS_133_INDEX_30 = 30;
    public static final int ATTRS_133_INDEX_31 = 31;
    public static final int ATTRS_133_INDEX_32 = 32;
    public static final int ATTRS_133_INDEX_33 = 33;
    public static final int ATTRS_133_INDEX_34 = 34;
    public static final int ATTRS_133_INDEX_35 = 35;
    public static final int ATTRS_133_INDEX_36 = 36;
    public static final int ATTRS_133_INDEX_37 = 37;
    public static final int ATTRS_133_INDEX_38 = 38;
    public static final int ATTRS_133_INDEX_39 = 39;
    public static final int ATTRS_133_INDEX_40 = 40;
    public static final int ATTRS_133_INDEX_41 = 41;
    public static final int ATTRS_133_INDEX_42 = 42;
    public static final int ATTRS_133_INDEX_43 = 43;
    public static final int ATTRS_133_INDEX_44 = 44;
    public static final int ATTRS_133_INDEX_45 = 45;
    public static final int ATTRS_133_INDEX_46 = 46;
    public static final int ATTRS_133_INDEX_47 = 47;
    public static final int ATTRS_133_INDEX_48 = 48;
    public static final int ATTRS_133_INDEX_49 = 49;
    public static final int ATTRS_133_INDEX_50 = 50;
    public static final int ATTRS_133_INDEX_51 = 51;
    public static final int ATTRS_133_INDEX_52 = 52;
    public static final int ATTRS_133_INDEX_53 = 53;
    public static final int ATTRS_133_INDEX_54 = 54;
    public static final int ATTRS_133_INDEX_55 = 55;
    public static final int ATTRS_133_INDEX_56 = 56;
    public static final int ATTRS_133_INDEX_57 = 57;
    public static final int ATTRS_133_INDEX_58 = 58;
    public static final int ATTRS_133_INDEX_59 = 59;
    public static final int ATTRS_133_INDEX_60 = 60;
    public static final int ATTRS_133_INDEX_61 = 61;
    /**
     * Numbering jumps from 61 to 64 because positions stay absolute: INDEX_61 reads 2130904009,
     * INDEX_64 reads 2130904119 and INDEX_73 reads the last value, 2130904154.
     */
    public static final int ATTRS_133_INDEX_64 = 64;
    public static final int ATTRS_133_INDEX_65 = 65;
    public static final int ATTRS_133_INDEX_66 = 66;
    public static final int ATTRS_133_INDEX_67 = 67;
    public static final int ATTRS_133_INDEX_68 = 68;
    public static final int ATTRS_133_INDEX_69 = 69;
    public static final int ATTRS_133_INDEX_70 = 70;
    public static final int ATTRS_133_INDEX_71 = 71;
    public static final int ATTRS_133_INDEX_72 = 72;
    public static final int ATTRS_133_INDEX_73 = 73;
    /**
     * ATTRS_134 has three values, all named: 16842804, 2130903493 and 2130903494.
     */
    public static final int ATTRS_134_INDEX_0 = 0;
    public static final int ATTRS_134_INDEX_1 = 1;
    public static final int ATTRS_134_INDEX_2 = 2;

    /**
     * ATTRS_1 holds 29 values and has no index constants, so any position in it must be written as
     * a literal. Its first two values, 2130903121 and 2130903128, also open ATTRS_5 at the same
     * positions.
     */
    public static final int[] ATTRS_1 = {
            2130903121, 2130903128, 2130903129, 2130903369, 2130903370, 2130903371, 2130903372, 2130903373,
            2130903374, 2130903415, 2130903442, 2130903443, 2130903477, 2130903615, 2130903623, 2130903629,
            2130903630, 2130903634, 2130903654, 2130903680, 2130903806, 2130903939, 2130903994, 2130904013,
            2130904014, 2130904147, 2130904151, 2130904294, 2130904308
    };

    /**
     * In this one-element array, only position 0 is valid, and it holds 16842931; that value is
     * also at position 0 of ATTRS_44 and ATTRS_69.
     */
    public static final int[] ATTRS_2 = {
            16842931
    };

    public static final int[] ATTRS_3 = {
            16843071
    };

    /**
     * This array is empty: its length is 0, so a loop over it runs no times, and reading any
     * position throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_4 = {};

    /**
     * 2130903615 is at position 3 here but at position 13 in ATTRS_1, so a position found in one
     * set cannot be reused for the other.
     */
    public static final int[] ATTRS_5 = {
            2130903121, 2130903128, 2130903284, 2130903615, 2130904151, 2130904308
    };

    public static final int[] ATTRS_6 = {
            2130903508, 2130903661
    };

    public static final int[] ATTRS_7 = {
            16842994, 2130903196, 2130903199, 2130903795, 2130903796, 2130903935, 2130904085, 2130904093
    };

    public static final int[] ATTRS_8 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] ATTRS_9 = {
            16842960, 16843161
    };

    /**
     * 16843161 is at position 0 here, while ATTRS_9 holds it at position 1 and ATTRS_125 holds
     * only that value, at position 0.
     */
    public static final int[] ATTRS_10 = {
            16843161, 16843849, 16843850, 16843851
    };

    /**
     * Reordering these nine values silently changes what each ATTRS_11_INDEX constant reads;
     * swapping the first two, for example, would make INDEX_0 read 16843919 instead of 16842964.
     */
    public static final int[] ATTRS_11 = {
            16842964, 16843919, 16844096, 2130903477, 2130903509, 2130903784, 2130903785, 2130903786,
            2130904137
    };

    public static final int[] ATTRS_12 = {
            2130904128, 2130904129, 2130904133, 2130904134
    };

    /**
     * The three values are consecutive, 2130903780 to 2130903782, so ATTRS_13_INDEX_k reads
     * 2130903780 plus k.
     */
    public static final int[] ATTRS_13 = {
            2130903780, 2130903781, 2130903782
    };

    /**
     * This array is also empty and has the same contents as ATTRS_4, but ATTRS_4 == ATTRS_14 is
     * false because each array initializer creates its own array.
     */
    public static final int[] ATTRS_14 = {};

    public static final int[] ATTRS_15 = {
            16843033, 2130904116, 2130904291, 2130904292
    };

    public static final int[] ATTRS_16 = {
            16843074, 2130904285, 2130904286, 2130904287
    };

    public static final int[] ATTRS_17 = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    public static final int[] ATTRS_18 = {
            16842804, 2130903114, 2130903115, 2130903116, 2130903117, 2130903118, 2130903455, 2130903456,
            2130903457, 2130903458, 2130903460, 2130903461, 2130903462, 2130903463, 2130903481, 2130903543,
            2130903579, 2130903588, 2130903709, 2130903788, 2130904200, 2130904255
    };

    /**
     * With no index constants, any code that reads this set by position depends on every earlier
     * entry staying where it is; inserting one value before position k moves each value from k
     * onward up by one.
     */
    public static final int[] ATTRS_19 = {
            16842839, 16842926, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047,
            2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903056,
            2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064,
            2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072,
            2130903073, 2130903074, 2130903080, 2130903087, 2130903088, 2130903089, 2130903090, 2130903112,
            2130903169, 2130903188, 2130903189, 2130903190, 2130903191, 2130903192, 2130903201, 2130903202,
            2130903230, 2130903241, 2130903297, 2130903298, 2130903299, 2130903301, 2130903302, 2130903303,
            2130903304, 2130903329, 2130903331, 2130903353, 2130903384, 2130903433, 2130903438, 2130903439,
            2130903445, 2130903450, 2130903468, 2130903469, 2130903473, 2130903474, 2130903476, 2130903629,
            2130903648, 2130903791, 2130903792, 2130903793, 2130903794, 2130903797, 2130903798, 2130903799,
            2130903800, 2130903801, 2130903802, 2130903803, 2130903804, 2130903805, 2130903969, 2130903970,
            2130903971, 2130903993, 2130903995, 2130904021, 2130904023, 2130904024, 2130904025, 2130904050,
            2130904055, 2130904057, 2130904058, 2130904104, 2130904105, 2130904163, 2130904223, 2130904225,
            2130904226, 2130904227, 2130904229, 2130904230, 2130904231, 2130904232, 2130904243, 2130904244,
            2130904311, 2130904312, 2130904314, 2130904315, 2130904355, 2130904370, 2130904371, 2130904372,
            2130904373, 2130904374, 2130904375, 2130904376, 2130904377, 2130904378, 2130904379
    };

    /**
     * The ATTRS_20_INDEX constants point into these 27 values; INDEX_18 and INDEX_19, for example,
     * read 2130903631 and 2130903632.
     */
    public static final int[] ATTRS_20 = {
            2130903110, 2130903122, 2130903132, 2130903133, 2130903134, 2130903135, 2130903136, 2130903138,
            2130903139, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144, 2130903145, 2130903146,
            2130903147, 2130903148, 2130903631, 2130903632, 2130903708, 2130903865, 2130903869, 2130903946,
            2130903948, 2130904353, 2130904354
    };

    public static final int[] ATTRS_21 = {
            16843065, 2130903620, 2130903655, 2130903660, 2130903879, 2130904076, 2130904078, 2130904323,
            2130904326, 2130904333
    };

    public static final int[] ATTRS_22 = {
            2130903085, 2130903130, 2130903477, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531,
            2130903532, 2130903533, 2130903624, 2130903874, 2130903938, 2130903961, 2130903963, 2130903964,
            2130904035
    };

    public static final int[] ATTRS_23 = {
            16843072, 2130903359, 2130903674, 2130904062, 2130904070
    };

    /**
     * Position 22, holding 2130904070, is the one ATTRS_24 entry with no named constant; it keeps
     * its place so that INDEX_23 still reaches 2130904075.
     */
    public static final int[] ATTRS_24 = {
            16843039, 16843040, 16843840, 2130903130, 2130903155, 2130903156, 2130903157, 2130903158,
            2130903159, 2130903161, 2130903162, 2130903163, 2130903164, 2130903597, 2130903812, 2130903813,
            2130903814, 2130903961, 2130903963, 2130903964, 2130903968, 2130904062, 2130904070, 2130904075
    };

    public static final int[] ATTRS_25 = {
            2130903094
    };

    public static final int[] ATTRS_26 = {
            2130904020, 2130904073
    };

    public static final int[] ATTRS_27 = {
            16843071, 16843072, 2130903205, 2130903206, 2130903207, 2130903209, 2130903210, 2130903211,
            2130903375, 2130903376, 2130903378, 2130903379, 2130903381
    };

    /**
     * The values are consecutive, 2130903213 to 2130903223, so entry k holds 2130903213 plus k;
     * for example, position 5 holds 2130903218. Only position 0 has a constant.
     */
    public static final int[] ATTRS_28 = {
            2130903213, 2130903214, 2130903215, 2130903216, 2130903217, 2130903218, 2130903219, 2130903220,
            2130903221, 2130903222, 2130903223
    };

    public static final int[] ATTRS_29 = {
            16843016, 2130903227, 2130903228, 2130903229
    };

    /**
     * The values rise throughout, from 16842804 at position 0 to 2130904260 at position 41. The
     * unnamed positions 2 and 38 keep their values, so the named positions after them are
     * unchanged.
     */
    public static final int[] ATTRS_30 = {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903233, 2130903234,
            2130903238, 2130903239, 2130903242, 2130903243, 2130903244, 2130903246, 2130903247, 2130903248,
            2130903249, 2130903250, 2130903251, 2130903252, 2130903257, 2130903258, 2130903259, 2130903261,
            2130903277, 2130903278, 2130903279, 2130903280, 2130903281, 2130903282, 2130903283, 2130903495,
            2130903621, 2130903635, 2130903640, 2130904037, 2130904062, 2130904070, 2130904081, 2130904245,
            2130904260
    };

    public static final int[] ATTRS_31 = {
            2130903232, 2130903253, 2130903254, 2130903255, 2130904059, 2130904094, 2130904096
    };

    public static final int[] ATTRS_32 = {
            2130903656, 2130903658, 2130903659
    };

    public static final int[] ATTRS_33 = {
            2130903273, 2130903276
    };

    public static final int[] ATTRS_34 = {
            2130903274, 2130903843, 2130904060
    };

    public static final int[] ATTRS_35 = {
            2130903288, 2130903289, 2130903290, 2130903382, 2130903511, 2130903512, 2130903513, 2130903514,
            2130903515, 2130903516, 2130903517, 2130903518, 2130903526, 2130903590, 2130903868, 2130904044,
            2130904046, 2130904138, 2130904294, 2130904296, 2130904297, 2130904304, 2130904307, 2130904310
    };

    public static final int[] ATTRS_36 = {
            2130903718, 2130903719
    };

    public static final int[] ATTRS_37 = {
            16843173, 16843551, 16844359, 2130903095, 2130903704
    };

    public static final int[] ATTRS_38 = {
            16843015, 2130903193, 2130903203, 2130903204
    };

    /**
     * ATTRS_39, ATTRS_40 and ATTRS_42 share long stretches of values, but at different positions.
     * 16842960 is at position 1 in ATTRS_39 and ATTRS_42, yet it does not occur in ATTRS_40, whose
     * position 1 holds 16842965.
     */
    public static final int[] ATTRS_39 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903099, 2130903102,
            2130903150, 2130903151, 2130903152, 2130903225, 2130903364, 2130903365, 2130903454, 2130903559,
            2130903560, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567,
            2130903568, 2130903569, 2130903570, 2130903571, 2130903573, 2130903574, 2130903575, 2130903576,
            2130903577, 2130903611, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725,
            2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733,
            2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741,
            2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749,
            2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757,
            2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765,
            2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774,
            2130903775, 2130903778, 2130903783, 2130903929, 2130903930, 2130903977, 2130903985, 2130903991,
            2130904015, 2130904016, 2130904017, 2130904336, 2130904338, 2130904340, 2130904360
    };

    public static final int[] ATTRS_40 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903150, 2130903151, 2130903152,
            2130903225, 2130903265, 2130903266, 2130903267, 2130903268, 2130903269, 2130903361, 2130903364,
            2130903365, 2130903559, 2130903560, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565,
            2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903573, 2130903574,
            2130903575, 2130903576, 2130903577, 2130903611, 2130903712, 2130903720, 2130903721, 2130903722,
            2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730,
            2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738,
            2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746,
            2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754,
            2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762,
            2130903763, 2130903764, 2130903765, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771,
            2130903772, 2130903773, 2130903774, 2130903775, 2130903778, 2130903779, 2130903783
    };

    public static final int[] ATTRS_41 = {
            2130903367, 2130903990
    };

    /**
     * Compared with ATTRS_39, this set adds 16843189 and 16843190 right after 16843072, so
     * 16843551 is at position 13 in ATTRS_39 but at position 15 here.
     */
    public static final int[] ATTRS_42 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130903099, 2130903102, 2130903150, 2130903151, 2130903152, 2130903225, 2130903360, 2130903364,
            2130903365, 2130903432, 2130903454, 2130903559, 2130903560, 2130903561, 2130903562, 2130903563,
            2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571,
            2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903611, 2130903720, 2130903721,
            2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729,
            2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737,
            2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746,
            2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754,
            2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903762, 2130903763,
            2130903764, 2130903765, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772,
            2130903773, 2130903774, 2130903775, 2130903778, 2130903783, 2130903929, 2130903930, 2130903977,
            2130903985, 2130903991, 2130904017, 2130904126, 2130904338, 2130904340
    };

    public static final int[] ATTRS_43 = {
            2130903703, 2130904136
    };

    public static final int[] ATTRS_44 = {
            16842931, 2130903715, 2130903716, 2130903717, 2130903766, 2130903776, 2130903777
    };

    public static final int[] ATTRS_45 = {
            2130903109, 2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903414, 2130903416,
            2130903417, 2130903418, 2130903876
    };

    public static final int[] ATTRS_46 = {
            2130903107, 2130903108, 2130903149, 2130903296, 2130903459, 2130903596, 2130904103, 2130904266
    };

    public static final int[] ATTRS_47 = {
            2130903477
    };

    public static final int[] ATTRS_48 = {
            2130903287, 2130903477, 2130903519, 2130903520, 2130903621, 2130904081, 2130904086
    };

    public static final int[] ATTRS_49 = {
            2130903153, 2130903154
    };

    public static final int[] ATTRS_50 = {
            16842766, 2130903130, 2130903131, 2130903168, 2130903477, 2130903495, 2130903534, 2130903535,
            2130903621, 2130903633, 2130903867, 2130904011, 2130904037, 2130904062, 2130904070, 2130904081,
            2130904348
    };

    public static final int[] ATTRS_51 = {
            2130903153
    };

    public static final int[] ATTRS_52 = {
            2130903691, 2130903789
    };

    public static final int[] ATTRS_53 = {
            2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586
    };

    public static final int[] ATTRS_54 = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130903578, 2130903587, 2130903588, 2130903589,
            2130904345
    };

    public static final int[] ATTRS_55 = {
            16843017, 16843264, 2130903592
    };

    /**
     * ATTRS_56 and ATTRS_57 differ only by the middle value. Position 1 reads 16842960 here but
     * 16842961 in ATTRS_57, so a position cannot be carried from one set to the other.
     */
    public static final int[] ATTRS_56 = {
            16842755, 16842960, 16842961
    };

    public static final int[] ATTRS_57 = {
            16842755, 16842961
    };

    public static final int[] ATTRS_58 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
    };

    public static final int[] ATTRS_59 = {
            16843173, 16844052
    };

    public static final int[] ATTRS_60 = {
            2130903097, 2130903165, 2130903187, 2130903383, 2130903404, 2130903649, 2130903650, 2130903651,
            2130903652, 2130903959, 2130904039, 2130904040, 2130904041, 2130904362
    };

    public static final int[] ATTRS_61 = {
            2130903812, 2130903813, 2130903814, 2130903961, 2130903963, 2130903964, 2130903966, 2130903968
    };

    public static final int[] ATTRS_62 = {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130903408, 2130903594, 2130903929, 2130903931, 2130904336, 2130904338,
            2130904340
    };

    /**
     * ATTRS_63 and ATTRS_65 both hold 21 values and agree on positions 0 to 15. At position 16,
     * this set reads 2130904364 where ATTRS_65 reads 2130904363, and its later values sit one
     * place earlier than the same values in ATTRS_65.
     */
    public static final int[] ATTRS_63 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130903408, 2130903594, 2130903929, 2130903931, 2130904338, 2130904340, 2130904364,
            2130904365, 2130904366, 2130904367, 2130904368
    };

    public static final int[] ATTRS_64 = {
            2130903408, 2130903454, 2130903594, 2130903701, 2130903931, 2130903977, 2130903979, 2130903980,
            2130903981, 2130903982, 2130904097, 2130904338
    };

    public static final int[] ATTRS_65 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130903408, 2130903594, 2130903929, 2130903931, 2130904338, 2130904340, 2130904363,
            2130904364, 2130904365, 2130904366, 2130904367
    };

    public static final int[] ATTRS_66 = {
            2130903594, 2130903931, 2130903932, 2130903933, 2130903949, 2130903951, 2130903952, 2130904342,
            2130904343, 2130904344, 2130904357, 2130904358, 2130904359
    };

    public static final int[] ATTRS_67 = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130903150, 2130903151, 2130903152, 2130903225, 2130903364, 2130903365, 2130903611, 2130903720,
            2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728,
            2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736,
            2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744,
            2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752,
            2130903753, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761,
            2130903762, 2130903763, 2130903764, 2130903765, 2130903767, 2130903768, 2130903769, 2130903770,
            2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903778, 2130903783, 2130903866,
            2130903871, 2130903878, 2130903882
    };

    public static final int[] ATTRS_68 = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130903443, 2130903448, 2130903872, 2130904079
    };

    public static final int[] ATTRS_69 = {
            16842931, 16842996, 16842997, 16843137
    };

    public static final int[] ATTRS_70 = {
            2130903653, 2130903657, 2130904332
    };

    public static final int[] ATTRS_71 = {
            16843436, 16843437
    };

    /**
     * Reordering these five values would change what the ATTRS_72_INDEX constants read; the code
     * would still compile and run, with no error to reveal the mismatch.
     */
    public static final int[] ATTRS_72 = {
            2130903123, 2130903124, 2130903125, 2130903126, 2130903130
    };

    public static final int[] ATTRS_73 = {
            2130903815, 2130903816, 2130903817, 2130903818, 2130903819, 2130903820
    };

    public static final int[] ATTRS_74 = {
            16843296, 16843916, 2130903467, 2130904089, 2130904090, 2130904091, 2130904092
    };

    /**
     * Positions 17 and 18 have no ATTRS_75 constant, but they must stay in place. Without them,
     * INDEX_19 would read 2130904309, and INDEX_20 and INDEX_21 would run past the end of the
     * shortened 20-value array.
     */
    public static final int[] ATTRS_75 = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903130, 2130903131, 2130903392,
            2130903477, 2130903634, 2130903636, 2130903637, 2130903638, 2130903641, 2130903642, 2130904037,
            2130904062, 2130904070, 2130904139, 2130904140, 2130904309
    };

    public static final int[] ATTRS_76 = {
            16842766, 2130903231, 2130904059, 2130904096
    };

    /**
     * Position 0, 16843277, has no constant, yet it is what keeps 2130903130 at INDEX_1; dropping
     * it would shift every named entry down by one.
     */
    public static final int[] ATTRS_77 = {
            16843277, 2130903130, 2130903419, 2130903420, 2130903421, 2130903422, 2130903945, 2130904022,
            2130904380, 2130904381, 2130904382
    };

    public static final int[] ATTRS_78 = {
            16843191, 16843192, 16843193, 16843194, 2130903672, 2130903684, 2130903685, 2130903692,
            2130903693, 2130903698
    };

    public static final int[] ATTRS_79 = {
            16843237, 2130903208, 2130903233, 2130903235, 2130903236, 2130903237, 2130903238, 2130904037,
            2130904062, 2130904070, 2130904130, 2130904139, 2130904140
    };

    /**
     * Position 5 here holds 2130903203, the same value ATTRS_83 holds at its INDEX_0; in ATTRS_80
     * that position is the only one without a constant.
     */
    public static final int[] ATTRS_80 = {
            16843015, 2130903193, 2130903195, 2130903197, 2130903198, 2130903203, 2130903224, 2130903240,
            2130903498, 2130903505, 2130904350
    };

    public static final int[] ATTRS_81 = {
            2130904131, 2130904132
    };

    public static final int[] ATTRS_82 = {
            2130903444, 2130903446, 2130903447, 2130903449, 2130903710
    };

    public static final int[] ATTRS_83 = {
            2130903203, 2130904350
    };

    public static final int[] ATTRS_84 = {
            2130904062, 2130904070
    };

    public static final int[] ATTRS_85 = {
            2130904270, 2130904271, 2130904272, 2130904273, 2130904327, 2130904328, 2130904329
    };

    public static final int[] ATTRS_86 = {
            16843958, 16844159, 2130903788
    };

    public static final int[] ATTRS_87 = {
            16842804, 16844159, 2130903788
    };

    public static final int[] ATTRS_88 = {
            2130903130, 2130903275, 2130903702
    };

    public static final int[] ATTRS_89 = {
            2130903807, 2130903809, 2130903938, 2130904148, 2130904295
    };

    public static final int[] ATTRS_90 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    public static final int[] ATTRS_91 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130903055, 2130903075, 2130903077, 2130903096, 2130903368,
            2130903641, 2130903642, 2130903947, 2130904077, 2130904317
    };

    public static final int[] ATTRS_92 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130904010, 2130904141
    };

    public static final int[] ATTRS_93 = {
            2130903883, 2130903884, 2130903885, 2130903886, 2130903887, 2130903888
    };

    public static final int[] ATTRS_94 = {
            2130903099, 2130903102, 2130903454, 2130903928, 2130903930, 2130903977, 2130904015, 2130904016,
            2130904017, 2130904338
    };

    public static final int[] ATTRS_95 = {
            2130903950, 2130903953
    };

    public static final int[] ATTRS_96 = {
            2130903105, 2130903405, 2130903712, 2130903889, 2130903929, 2130904082
    };

    public static final int[] ATTRS_97 = {
            2130903423, 2130903713
    };

    public static final int[] ATTRS_98 = {
            2130904197, 2130904198, 2130904199
    };

    public static final int[] ATTRS_99 = {
            16843093, 16843097, 16843173, 2130903811, 2130904062
    };

    public static final int[] ATTRS_100 = {
            2130903078, 2130903130, 2130903477, 2130903670, 2130903671, 2130903676, 2130903677, 2130903681,
            2130903682, 2130903683, 2130903695, 2130903696, 2130903697, 2130903698, 2130903707, 2130903873
    };

    public static final int[] ATTRS_101 = {
            2130903614, 2130903679, 2130903875, 2130903961, 2130903966, 2130903968, 2130904062, 2130904070
    };

    public static final int[] ATTRS_102 = {
            16842931, 16842964, 16842973, 16843039, 2130903171, 2130903446, 2130903447, 2130903465,
            2130903477, 2130903614, 2130903671, 2130903673, 2130903675, 2130903676, 2130903677, 2130903678,
            2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690,
            2130903694, 2130903696, 2130903698, 2130903699, 2130903873, 2130904062, 2130904070, 2130904142,
            2130904143, 2130904144, 2130904145, 2130904318
    };

    public static final int[] ATTRS_103 = {
            2130903272, 2130904196
    };

    public static final int[] ATTRS_104 = {
            2130903111, 2130903451, 2130903452, 2130903453, 2130903787, 2130903862, 2130903870, 2130903934,
            2130903943, 2130903955, 2130904038, 2130904111, 2130904112, 2130904113, 2130904114, 2130904115,
            2130904319, 2130904320, 2130904321
    };

    public static final int[] ATTRS_105 = {
            16843126, 16843465, 2130903958
    };

    public static final int[] ATTRS_106 = {
            2130904127
    };

    public static final int[] ATTRS_107 = {
            16842972, 16843551, 2130903754, 2130903929, 2130904360
    };

    public static final int[] ATTRS_108 = {
            2130903843
    };

    public static final int[] ATTRS_109 = {
            2130903880, 2130904352
    };

    public static final int[] ATTRS_110 = {
            2130903960, 2130903967
    };

    /**
     * Only position 0 of these twelve values has a constant; positions 3 to 7 hold the consecutive
     * values 2130903536 to 2130903540.
     */
    public static final int[] ATTRS_111 = {
            16842948, 16842987, 16842993, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540,
            2130903714, 2130904036, 2130904102, 2130904117
    };

    public static final int[] ATTRS_112 = {
            2130903663
    };

    public static final int[] ATTRS_113 = {
            2130903160
    };

    public static final int[] ATTRS_114 = {
            16842804, 16843087, 16843088, 2130903130, 2130903424, 2130903426, 2130903477, 2130903591,
            2130903622, 2130903938, 2130904139, 2130904140, 2130904293
    };

    public static final int[] ATTRS_115 = {
            16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903100, 2130903101,
            2130903113, 2130903120, 2130903130, 2130903277, 2130903358, 2130903425, 2130903599, 2130903614,
            2130903622, 2130903643, 2130903711, 2130904018, 2130904019, 2130904047, 2130904048, 2130904049,
            2130904146, 2130904155, 2130904349, 2130904361
    };

    public static final int[] ATTRS_116 = {
            2130903387, 2130903388, 2130903389, 2130903390, 2130903391, 2130903393, 2130903394, 2130903395,
            2130903396, 2130903397
    };

    public static final int[] ATTRS_117 = {
            2130903375, 2130903376, 2130903377, 2130903378, 2130903379, 2130903380, 2130903381, 2130904062,
            2130904070, 2130904139, 2130904140
    };

    /**
     * ATTRS_118 begins with the same five values as ATTRS_24, at the same positions 0 to 4.
     * ATTRS_24_INDEX_4 and ATTRS_118_INDEX_4 therefore both read 2130903155, while position 5
     * reads 2130903156 in ATTRS_24 and 2130903386 here.
     */
    public static final int[] ATTRS_118 = {
            16843039, 16843040, 16843840, 2130903130, 2130903155, 2130903386, 2130904062, 2130904070
    };

    public static final int[] ATTRS_119 = {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130903612, 2130903613, 2130903705, 2130903706,
            2130903881, 2130904267, 2130904268, 2130904269, 2130904274, 2130904275, 2130904276, 2130904280,
            2130904281, 2130904282, 2130904283, 2130904284, 2130904288, 2130904289, 2130904290, 2130904323,
            2130904324, 2130904325, 2130904330, 2130904331, 2130904332
    };

    public static final int[] ATTRS_120 = {
            2130904099, 2130904100, 2130904101
    };

    public static final int[] ATTRS_121 = {
            16843039, 2130903076, 2130903103, 2130903127, 2130903130, 2130903131, 2130903477, 2130903863,
            2130904062, 2130904070
    };

    public static final int[] ATTRS_122 = {
            16842930, 16843126, 16843131, 16843362, 2130903994
    };

    public static final int[] ATTRS_123 = {
            16842960, 2130903366
    };

    /**
     * ATTRS_124 holds the same six values in the same order as ATTRS_8, but it is a separate
     * array: Arrays.equals(ATTRS_8, ATTRS_124) is true, while ATTRS_8 == ATTRS_124 is false.
     */
    public static final int[] ATTRS_124 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] ATTRS_125 = {
            16843161
    };

    public static final int[] ATTRS_126 = {
            2130903427
    };

    public static final int[] ATTRS_127 = {
            16843044, 16843045, 16843074, 2130904084, 2130904110, 2130904159, 2130904160, 2130904164,
            2130904277, 2130904278, 2130904279, 2130904322, 2130904334, 2130904335
    };

    /**
     * The single value, 2130904350, is also the last value of ATTRS_80 and of ATTRS_83.
     */
    public static final int[] ATTRS_128 = {
            2130904350
    };

    public static final int[] ATTRS_129 = {
            16842754, 16842994, 16843087
    };

    public static final int[] ATTRS_130 = {
            2130904167, 2130904168, 2130904169, 2130904170, 2130904171, 2130904172, 2130904173, 2130904174,
            2130904175, 2130904176, 2130904177, 2130904178, 2130904179, 2130904180, 2130904181, 2130904182,
            2130904183, 2130904184, 2130904185, 2130904186, 2130904187, 2130904188, 2130904190, 2130904191,
            2130904193, 2130904194, 2130904195
    };

    /**
     * The first six values are not consecutive, because 16842905 does not occur, so position 4
     * holds 16842906 rather than 16842905.
     */
    public static final int[] ATTRS_131 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130903579, 2130903588, 2130904200, 2130904255
    };

    public static final int[] ATTRS_132 = {
            2130904250
    };

    /**
     * The ATTRS_133_INDEX constants address these 74 values, which rise from 16842766 at position
     * 0 to 2130904154 at position 73.
     */
    public static final int[] ATTRS_133 = {
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903176, 2130903177,
            2130903178, 2130903179, 2130903180, 2130903181, 2130903182, 2130903183, 2130903184, 2130903185,
            2130903186, 2130903398, 2130903399, 2130903400, 2130903401, 2130903402, 2130903403, 2130903406,
            2130903407, 2130903485, 2130903486, 2130903487, 2130903488, 2130903489, 2130903490, 2130903491,
            2130903492, 2130903499, 2130903500, 2130903501, 2130903502, 2130903503, 2130903504, 2130903506,
            2130903507, 2130903510, 2130903616, 2130903617, 2130903618, 2130903619, 2130903625, 2130903626,
            2130903627, 2130903628, 2130903972, 2130903973, 2130903974, 2130903975, 2130903976, 2130903987,
            2130903988, 2130903989, 2130904007, 2130904008, 2130904009, 2130904062, 2130904070, 2130904119,
            2130904120, 2130904121, 2130904122, 2130904123, 2130904124, 2130904125, 2130904152, 2130904153,
            2130904154
    };

    public static final int[] ATTRS_134 = {
            16842804, 2130903493, 2130903494
    };

    /**
     * ATTRS_135 repeats the run 2130903369 to 2130903374 from ATTRS_1, at positions 5 to 10 here
     * and at positions 3 to 8 in ATTRS_1.
     */
    public static final int[] ATTRS_135 = {
            16842927, 16843072, 2130903194, 2130903285, 2130903286, 2130903369, 2130903370, 2130903371,
            2130903372, 2130903373, 2130903374, 2130903806, 2130903808, 2130903864, 2130903873, 2130903936,
            2130903937, 2130903994, 2130904147, 2130904149, 2130904150, 2130904294, 2130904298, 2130904299,
            2130904300, 2130904301, 2130904302, 2130904303, 2130904305, 2130904306
    };

    public static final int[] ATTRS_136 = {
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903130, 2130904080
    };

    public static final int[] ATTRS_137 = {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130904336
    };

    public static final int[] ATTRS_138 = {
            16842960, 2130903119, 2130903362, 2130903363, 2130903471, 2130903713, 2130903926, 2130903977,
            2130904118, 2130904337, 2130904339
    };

    public static final int[] ATTRS_139 = {
            2130903366, 2130904031, 2130904032, 2130904033, 2130904034
    };

    public static final int[] ATTRS_140 = {
            16842752, 16842970, 2130903962, 2130903965, 2130904265
    };

    public static final int[] ATTRS_141 = {
            16842964, 2130903130, 2130903131
    };

    public static final int[] ATTRS_142 = {
            16842948
    };

    /**
     * ATTRS_143 has three values, 16842960, 16842994 and 16842995; as with every set that has no
     * index constants, its positions are fixed only by the order written here.
     */
    public static final int[] ATTRS_143 = {
            16842960, 16842994, 16842995
    };
}
