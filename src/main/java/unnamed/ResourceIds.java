/*
 * Holds fixed tables of int values as public static final arrays, plus named int constants that
 * give positions inside some of those arrays. None of the code runs any logic. A caller picks an
 * array such as ARRAY_120 and reads one element through its matching constant, so
 * ARRAY_120[ARRAY_120_INDEX_57] yields 2130903892. Each constant's value equals the position in
 * its own name, and it points at the right element only while that array keeps the element order
 * shown. All of this state is static and is built once when the class initializes, then shared by
 * every reader.
 */
package unnamed;

// Attribute id arrays, and the position of each attribute within its array
public final class ResourceIds
{
    /**
     * Each ARRAY_N_INDEX_k constant holds k, a position in ARRAY_N. ARRAY_11 has eight elements,
     * so its constants 0 through 7 cover every slot. For example, ARRAY_11[ARRAY_11_INDEX_3]
     * returns 2130903372, the first element after the three smaller values at positions 0 to 2.
     */
    public static final int ARRAY_11_INDEX_0 = 0;
    public static final int ARRAY_11_INDEX_1 = 1;
    public static final int ARRAY_11_INDEX_2 = 2;
    public static final int ARRAY_11_INDEX_3 = 3;
    public static final int ARRAY_11_INDEX_4 = 4;
    public static final int ARRAY_11_INDEX_5 = 5;
    public static final int ARRAY_11_INDEX_6 = 6;
    public static final int ARRAY_11_INDEX_7 = 7;
    /**
     * ARRAY_13 has two elements and both positions are named here. ARRAY_13[ARRAY_13_INDEX_1]
     * returns 2130903612.
     */
    public static final int ARRAY_13_INDEX_0 = 0;
    public static final int ARRAY_13_INDEX_1 = 1;
    /**
     * ARRAY_23 holds eighteen values, but its constants stop at 16. Position 17, which holds
     * 2130903857, has no constant here and can only be reached with a literal index.
     * ARRAY_23[ARRAY_23_INDEX_16] returns 2130903854.
     */
    public static final int ARRAY_23_INDEX_0 = 0;
    public static final int ARRAY_23_INDEX_1 = 1;
    public static final int ARRAY_23_INDEX_2 = 2;
    public static final int ARRAY_23_INDEX_3 = 3;
    public static final int ARRAY_23_INDEX_4 = 4;
    public static final int ARRAY_23_INDEX_5 = 5;
    public static final int ARRAY_23_INDEX_6 = 6;
    public static final int ARRAY_23_INDEX_7 = 7;
    public static final int ARRAY_23_INDEX_8 = 8;
    public static final int ARRAY_23_INDEX_9 = 9;
    public static final int ARRAY_23_INDEX_10 = 10;
    public static final int ARRAY_23_INDEX_11 = 11;
    public static final int ARRAY_23_INDEX_12 = 12;
    public static final int ARRAY_23_INDEX_13 = 13;
    public static final int ARRAY_23_INDEX_14 = 14;
    public static final int ARRAY_23_INDEX_15 = 15;
    public static final int ARRAY_23_INDEX_16 = 16;
    /**
     * ARRAY_26 has forty-two elements at positions 0 through 41. Every position has a constant
     * except 2 and 38, which hold 16842904 and 2130903857; reading those two slots takes a literal
     * index.
     */
    public static final int ARRAY_26_INDEX_0 = 0;
    public static final int ARRAY_26_INDEX_1 = 1;
    /**
     * The jump from INDEX_1 to INDEX_3 is a skipped slot, not a shift. ARRAY_26_INDEX_3 still
     * equals 3 and reads 16842923, the fourth element.
     */
    public static final int ARRAY_26_INDEX_3 = 3;
    public static final int ARRAY_26_INDEX_4 = 4;
    public static final int ARRAY_26_INDEX_5 = 5;
    public static final int ARRAY_26_INDEX_6 = 6;
    public static final int ARRAY_26_INDEX_7 = 7;
    public static final int ARRAY_26_INDEX_8 = 8;
    public static final int ARRAY_26_INDEX_9 = 9;
    public static final int ARRAY_26_INDEX_10 = 10;
    public static final int ARRAY_26_INDEX_11 = 11;
    public static final int ARRAY_26_INDEX_12 = 12;
    public static final int ARRAY_26_INDEX_13 = 13;
    public static final int ARRAY_26_INDEX_14 = 14;
    public static final int ARRAY_26_INDEX_15 = 15;
    public static final int ARRAY_26_INDEX_16 = 16;
    public static final int ARRAY_26_INDEX_17 = 17;
    public static final int ARRAY_26_INDEX_18 = 18;
    public static final int ARRAY_26_INDEX_19 = 19;
    public static final int ARRAY_26_INDEX_20 = 20;
    public static final int ARRAY_26_INDEX_21 = 21;
    public static final int ARRAY_26_INDEX_22 = 22;
    public static final int ARRAY_26_INDEX_23 = 23;
    public static final int ARRAY_26_INDEX_24 = 24;
    public static final int ARRAY_26_INDEX_25 = 25;
    public static final int ARRAY_26_INDEX_26 = 26;
    public static final int ARRAY_26_INDEX_27 = 27;
    public static final int ARRAY_26_INDEX_28 = 28;
    public static final int ARRAY_26_INDEX_29 = 29;
    public static final int ARRAY_26_INDEX_30 = 30;
    public static final int ARRAY_26_INDEX_31 = 31;
    public static final int ARRAY_26_INDEX_32 = 32;
    public static final int ARRAY_26_INDEX_33 = 33;
    public static final int ARRAY_26_INDEX_34 = 34;
    public static final int ARRAY_26_INDEX_35 = 35;
    public static final int ARRAY_26_INDEX_36 = 36;
    public static final int ARRAY_26_INDEX_37 = 37;
    /**
     * Position 38 is skipped the same way. ARRAY_26_INDEX_39 reads 2130903865, and
     * ARRAY_26_INDEX_41 reads the last element, 2130903993.
     */
    public static final int ARRAY_26_INDEX_39 = 39;
    public static final int ARRAY_26_INDEX_40 = 40;
    public static final int ARRAY_26_INDEX_41 = 41;
    /**
     * ARRAY_27 has seven elements and all seven positions are named. ARRAY_27[ARRAY_27_INDEX_4]
     * returns 2130903851.
     */
    public static final int ARRAY_27_INDEX_0 = 0;
    public static final int ARRAY_27_INDEX_1 = 1;
    public static final int ARRAY_27_INDEX_2 = 2;
    public static final int ARRAY_27_INDEX_3 = 3;
    public static final int ARRAY_27_INDEX_4 = 4;
    public static final int ARRAY_27_INDEX_5 = 5;
    public static final int ARRAY_27_INDEX_6 = 6;
    /**
     * Both ARRAY_29 positions are named. INDEX_0 reads 2130903237 and INDEX_1 reads 2130903240.
     */
    public static final int ARRAY_29_INDEX_0 = 0;
    public static final int ARRAY_29_INDEX_1 = 1;
    /**
     * ARRAY_30 has three elements, all named. ARRAY_30_INDEX_2 reads 2130903852, and the value at
     * INDEX_1, 2130903682, is also the only element of ARRAY_97.
     */
    public static final int ARRAY_30_INDEX_0 = 0;
    public static final int ARRAY_30_INDEX_1 = 1;
    public static final int ARRAY_30_INDEX_2 = 2;
    /**
     * ARRAY_44 and ARRAY_46 both hold 2130903126 at position 0, so INDEX_0 of either reads that
     * value. They are still separate array objects, so writing into one does not change the other.
     */
    public static final int ARRAY_44_INDEX_0 = 0;
    public static final int ARRAY_44_INDEX_1 = 1;
    public static final int ARRAY_46_INDEX_0 = 0;
    /**
     * ARRAY_47 has two elements: INDEX_0 reads 2130903525 and INDEX_1 reads 2130903618.
     */
    public static final int ARRAY_47_INDEX_0 = 0;
    public static final int ARRAY_47_INDEX_1 = 1;
    /**
     * ARRAY_50 holds two smaller values followed by one larger value. ARRAY_50_INDEX_2 reads
     * 2130903453, the last element.
     */
    public static final int ARRAY_50_INDEX_0 = 0;
    public static final int ARRAY_50_INDEX_1 = 1;
    public static final int ARRAY_50_INDEX_2 = 2;
    /**
     * All four ARRAY_65 positions are named. Its values run 2130903110 through 2130903113 with no
     * gaps, so INDEX_k reads 2130903110 plus k.
     */
    public static final int ARRAY_65_INDEX_0 = 0;
    public static final int ARRAY_65_INDEX_1 = 1;
    public static final int ARRAY_65_INDEX_2 = 2;
    public static final int ARRAY_65_INDEX_3 = 3;
    /**
     * ARRAY_67 has a single element, 16843296. INDEX_0 is its only valid position, and any larger
     * index throws ArrayIndexOutOfBoundsException.
     */
    public static final int ARRAY_67_INDEX_0 = 0;
    /**
     * ARRAY_68 has twenty-one elements. Constants exist for positions 0 to 16 and for 19 and 20.
     * Positions 17 and 18 hold 2130903854 and 2130903857 and have no constants here.
     */
    public static final int ARRAY_68_INDEX_0 = 0;
    public static final int ARRAY_68_INDEX_1 = 1;
    public static final int ARRAY_68_INDEX_2 = 2;
    public static final int ARRAY_68_INDEX_3 = 3;
    public static final int ARRAY_68_INDEX_4 = 4;
    public static final int ARRAY_68_INDEX_5 = 5;
    public static final int ARRAY_68_INDEX_6 = 6;
    public static final int ARRAY_68_INDEX_7 = 7;
    public static final int ARRAY_68_INDEX_8 = 8;
    public static final int ARRAY_68_INDEX_9 = 9;
    public static final int ARRAY_68_INDEX_10 = 10;
    public static final int ARRAY_68_INDEX_11 = 11;
    public static final int ARRAY_68_INDEX_12 = 12;
    public static final int ARRAY_68_INDEX_13 = 13;
    public static final int ARRAY_68_INDEX_14 = 14;
    public static final int ARRAY_68_INDEX_15 = 15;
    public static final int ARRAY_68_INDEX_16 = 16;
    /**
     * ARRAY_68_INDEX_19 reads 2130903906. INDEX_20 reads 2130903907, the last element, so no
     * constant here points past the end.
     */
    public static final int ARRAY_68_INDEX_19 = 19;
    public static final int ARRAY_68_INDEX_20 = 20;
    /**
     * ARRAY_69 has three elements, all named. They read 2130903198, 2130903851 and 2130903872 in
     * that order.
     */
    public static final int ARRAY_69_INDEX_0 = 0;
    public static final int ARRAY_69_INDEX_1 = 1;
    public static final int ARRAY_69_INDEX_2 = 2;
    /**
     * ARRAY_70 has ten elements. Constants exist for positions 1 to 4 and 6 to 9 only. Position 0
     * (16843277) and position 5 (2130903749) are left unnamed. ARRAY_70_INDEX_1 reads 2130903334.
     */
    public static final int ARRAY_70_INDEX_1 = 1;
    public static final int ARRAY_70_INDEX_2 = 2;
    public static final int ARRAY_70_INDEX_3 = 3;
    public static final int ARRAY_70_INDEX_4 = 4;
    /**
     * After the skipped position 5, ARRAY_70_INDEX_6 reads 2130903808, and INDEX_9 reads the last
     * element, 2130904091.
     */
    public static final int ARRAY_70_INDEX_6 = 6;
    public static final int ARRAY_70_INDEX_7 = 7;
    public static final int ARRAY_70_INDEX_8 = 8;
    public static final int ARRAY_70_INDEX_9 = 9;
    /**
     * ARRAY_71 has ten elements and all ten are named. Positions 0 to 3 hold the four smaller
     * values 16843191 to 16843194, and INDEX_4 reads 2130903509.
     */
    public static final int ARRAY_71_INDEX_0 = 0;
    public static final int ARRAY_71_INDEX_1 = 1;
    public static final int ARRAY_71_INDEX_2 = 2;
    public static final int ARRAY_71_INDEX_3 = 3;
    public static final int ARRAY_71_INDEX_4 = 4;
    public static final int ARRAY_71_INDEX_5 = 5;
    public static final int ARRAY_71_INDEX_6 = 6;
    public static final int ARRAY_71_INDEX_7 = 7;
    public static final int ARRAY_71_INDEX_8 = 8;
    public static final int ARRAY_71_INDEX_9 = 9;
    /**
     * ARRAY_73 and ARRAY_74 hold the same two values, 2130903173 then 2130904062, so their
     * constants are equal in value. Each is still tied to its own array, so if one array's layout
     * changes, only that array's constants need to follow.
     */
    public static final int ARRAY_73_INDEX_0 = 0;
    public static final int ARRAY_73_INDEX_1 = 1;
    public static final int ARRAY_74_INDEX_0 = 0;
    public static final int ARRAY_74_INDEX_1 = 1;
    /**
     * ARRAY_75 holds exactly 2130903854 and 2130903857, and both positions are named here. The
     * same pair also sits, unnamed, in ARRAY_26, ARRAY_68, ARRAY_91 and ARRAY_120.
     */
    public static final int ARRAY_75_INDEX_0 = 0;
    public static final int ARRAY_75_INDEX_1 = 1;
    /**
     * ARRAY_76 and ARRAY_77 differ only at position 0, which holds 16843958 in ARRAY_76 and
     * 16842804 in ARRAY_77. Positions 1 and 2 hold 16844159 and 2130903617 in both arrays.
     */
    public static final int ARRAY_76_INDEX_0 = 0;
    public static final int ARRAY_76_INDEX_1 = 1;
    public static final int ARRAY_76_INDEX_2 = 2;
    public static final int ARRAY_77_INDEX_0 = 0;
    public static final int ARRAY_77_INDEX_1 = 1;
    public static final int ARRAY_77_INDEX_2 = 2;
    /**
     * ARRAY_79 has three elements, all named. They read 2130903743, 2130903911 and 2130904019.
     */
    public static final int ARRAY_79_INDEX_0 = 0;
    public static final int ARRAY_79_INDEX_1 = 1;
    public static final int ARRAY_79_INDEX_2 = 2;
    /**
     * ARRAY_91 has twenty-three elements, and its constants stop at 20. The last two positions, 21
     * and 22, hold 2130903854 and 2130903857 and have no constants. ARRAY_91_INDEX_20 reads
     * 2130903697.
     */
    public static final int ARRAY_91_INDEX_0 = 0;
    public static final int ARRAY_91_INDEX_1 = 1;
    public static final int ARRAY_91_INDEX_2 = 2;
    public static final int ARRAY_91_INDEX_3 = 3;
    public static final int ARRAY_91_INDEX_4 = 4;
    public static final int ARRAY_91_INDEX_5 = 5;
    public static final int ARRAY_91_INDEX_6 = 6;
    public static final int ARRAY_91_INDEX_7 = 7;
    public static final int ARRAY_91_INDEX_8 = 8;
    public static final int ARRAY_91_INDEX_9 = 9;
    public static final int ARRAY_91_INDEX_10 = 10;
    public static final int ARRAY_91_INDEX_11 = 11;
    public static final int ARRAY_91_INDEX_12 = 12;
    public static final int ARRAY_91_INDEX_13 = 13;
    public static final int ARRAY_91_INDEX_14 = 14;
    public static final int ARRAY_91_INDEX_15 = 15;
    public static final int ARRAY_91_INDEX_16 = 16;
    public static final int ARRAY_91_INDEX_17 = 17;
    public static final int ARRAY_91_INDEX_18 = 18;
    public static final int ARRAY_91_INDEX_19 = 19;
    public static final int ARRAY_91_INDEX_20 = 20;
    /**
     * ARRAY_97, ARRAY_101 and ARRAY_102 each have one element, so each INDEX_0 constant names the
     * only valid slot of its array.
     */
    public static final int ARRAY_97_INDEX_0 = 0;
    public static final int ARRAY_101_INDEX_0 = 0;
    public static final int ARRAY_102_INDEX_0 = 0;
    /**
     * ARRAY_104 has ten elements and every position is named. INDEX_4 reads 2130903308 and INDEX_5
     * reads 2130903310. The values skip a number there, but the positions do not, so the constants
     * stay consecutive.
     */
    public static final int ARRAY_104_INDEX_0 = 0;
    public static final int ARRAY_104_INDEX_1 = 1;
    public static final int ARRAY_104_INDEX_2 = 2;
    public static final int ARRAY_104_INDEX_3 = 3;
    public static final int ARRAY_104_INDEX_4 = 4;
    public static final int ARRAY_104_INDEX_5 = 5;
    public static final int ARRAY_104_INDEX_6 = 6;
    public static final int ARRAY_104_INDEX_7 = 7;
    public static final int ARRAY_104_INDEX_8 = 8;
    public static final int ARRAY_104_INDEX_9 = 9;
    /**
     * ARRAY_108 has eight elements, all named. INDEX_0 reads the one smaller value, 16843039, and
     * INDEX_7 reads 2130903688.
     */
    public static final int ARRAY_108_INDEX_0 = 0;
    public static final int ARRAY_108_INDEX_1 = 1;
    public static final int ARRAY_108_INDEX_2 = 2;
    public static final int ARRAY_108_INDEX_3 = 3;
    public static final int ARRAY_108_INDEX_4 = 4;
    public static final int ARRAY_108_INDEX_5 = 5;
    public static final int ARRAY_108_INDEX_6 = 6;
    public static final int ARRAY_108_INDEX_7 = 7;
    /**
     * ARRAY_118 has sixteen elements. Constants cover positions 0 to 10 and also 12 and 14.
     * Positions 11, 13 and 15 hold 16844165, 2130903450 and 2130903988 and have no constants.
     */
    public static final int ARRAY_118_INDEX_0 = 0;
    public static final int ARRAY_118_INDEX_1 = 1;
    public static final int ARRAY_118_INDEX_2 = 2;
    public static final int ARRAY_118_INDEX_3 = 3;
    public static final int ARRAY_118_INDEX_4 = 4;
    public static final int ARRAY_118_INDEX_5 = 5;
    public static final int ARRAY_118_INDEX_6 = 6;
    public static final int ARRAY_118_INDEX_7 = 7;
    public static final int ARRAY_118_INDEX_8 = 8;
    public static final int ARRAY_118_INDEX_9 = 9;
    public static final int ARRAY_118_INDEX_10 = 10;
    /**
     * Position 11 is skipped, so ARRAY_118_INDEX_12 reads 2130903441. Then position 13 is skipped,
     * and ARRAY_118_INDEX_14 reads 2130903954.
     */
    public static final int ARRAY_118_INDEX_12 = 12;
    public static final int ARRAY_118_INDEX_14 = 14;
    /**
     * ARRAY_119 has a single element, 2130903986, read through INDEX_0.
     */
    public static final int ARRAY_119_INDEX_0 = 0;
    /**
     * ARRAY_120 has sixty-five elements at positions 0 to 64. Constants exist for 0 to 54 and for
     * 57 to 64. Positions 55 and 56 hold 2130903854 and 2130903857 and are unnamed.
     */
    public static final int ARRAY_120_INDEX_0 = 0;
    public static final int ARRAY_120_INDEX_1 = 1;
    public static final int ARRAY_120_INDEX_2 = 2;
    public static final int ARRAY_120_INDEX_3 = 3;
    public static final int ARRAY_120_INDEX_4 = 4;
    public static final int ARRAY_120_INDEX_5 = 5;
    public static final int ARRAY_120_INDEX_6 = 6;
    public static final int ARRAY_120_INDEX_7 = 7;
    public static final int ARRAY_120_INDEX_8 = 8;
    public static final int ARRAY_120_INDEX_9 = 9;
    public static final int ARRAY_120_INDEX_10 = 10;
    public static final int ARRAY_120_INDEX_11 = 11;
    public static final int ARRAY_120_INDEX_12 = 12;
    public static final int ARRAY_120_INDEX_13 = 13;
    public static final int ARRAY_120_INDEX_14 = 14;
    public static final int ARRAY_120_INDEX_15 = 15;
    public static final int ARRAY_120_INDEX_16 = 16;
    public static final int ARRAY_120_INDEX_17 = 17;
    public static final int ARRAY_120_INDEX_18 = 18;
    public static final int ARRAY_120_INDEX_19 = 19;
    public static final int ARRAY_120_INDEX_20 = 20;
    public static final int ARRAY_120_INDEX_21 = 21;
    public static final int ARRAY_120_INDEX_22 = 22;
    public static final int ARRAY_120_INDEX_23 = 23;
    public static final int ARRAY_120_INDEX_24 = 24;
    public static final int ARRAY_120_INDEX_25 = 25;
    public static final int ARRAY_120_INDEX_26 = 26;
    public static final int ARRAY_120_INDEX_27 = 27;
    public static final int ARRAY_120_INDEX_28 = 28;
    public static final int ARRAY_120_INDEX_29 = 29;
    public static final int ARRAY_120_INDEX_30 = 30;
    public static final int ARRAY_120_INDEX_31 = 31;
    public static final int ARRAY_120_INDEX_32 = 32;
    public static final int ARRAY_120_INDEX_33 = 33;
    public static final int ARRAY_120_INDEX_34 = 34;
    public static final int ARRAY_120_INDEX_35 = 35;
    public static final int ARRAY_120_INDEX_36 = 36;
    public static final int ARRAY_120_INDEX_37 = 37;
    public static final int ARRAY_120_INDEX_38 = 38;
    public static final int ARRAY_120_INDEX_39 = 39;
    public static final int ARRAY_120_INDEX_40 = 40;
    public static final int ARRAY_120_INDEX_41 = 41;
    public static final int ARRAY_120_INDEX_42 = 42;
    public static final int ARRAY_120_INDEX_43 = 43;
    public static final int ARRAY_120_INDEX_44 = 44;
    public static final int ARRAY_120_INDEX_45 = 45;
    public static final int ARRAY_120_INDEX_46 = 46;
    public static final int ARRAY_120_INDEX_47 = 47;
    public static final int ARRAY_120_INDEX_48 = 48;
    public static final int ARRAY_120_INDEX_49 = 49;
    public static final int ARRAY_120_INDEX_50 = 50;
    public static final int ARRAY_120_INDEX_51 = 51;
    public static final int ARRAY_120_INDEX_52 = 52;
    public static final int ARRAY_120_INDEX_53 = 53;
    public static final int ARRAY_120_INDEX_54 = 54;
    /**
     * ARRAY_120_INDEX_57 reads 2130903892, the first element after the unnamed pair. INDEX_64
     * reads the last element, 2130903917.
     */
    public static final int ARRAY_120_INDEX_57 = 57;
    public static final int ARRAY_120_INDEX_58 = 58;
    public static final int ARRAY_120_INDEX_59 = 59;
    public static final int ARRAY_120_INDEX_60 = 60;
    public static final int ARRAY_120_INDEX_61 = 61;
    public static final int ARRAY_120_INDEX_62 = 62;
    public static final int ARRAY_120_INDEX_63 = 63;
    public static final int ARRAY_120_INDEX_64 = 64;
    /**
     * ARRAY_121 has three elements, all named. They read 16842804, 2130903383 and 2130903384.
     */
    public static final int ARRAY_121_INDEX_0 = 0;
    public static final int ARRAY_121_INDEX_1 = 1;
    public static final int ARRAY_121_INDEX_2 = 2;
    /**
     * In each array the values appear in ascending order, and no value repeats within one array.
     * The smaller values, near sixteen million, always come before the larger ones, near two
     * billion. Inserting or removing a value shifts every later position, so any INDEX constant
     * past that point would have to move too. The final modifier fixes only the array reference,
     * not its contents: any code can overwrite an element, and the new value is seen by every
     * reader. ARRAY_1 has twenty-nine elements and no INDEX constants.
     */
    public static final int[] ARRAY_1 = new int[] { 2130903108, 2130903115, 2130903116, 2130903287, 2130903288, 2130903289, 2130903290, 2130903291,
            2130903292, 2130903330, 2130903347, 2130903348, 2130903372, 2130903462, 2130903469, 2130903475,
            2130903476, 2130903479, 2130903498, 2130903516, 2130903635, 2130903744, 2130903792, 2130903799,
            2130903800, 2130903910, 2130903914, 2130904018, 2130904030 };
    /**
     * ARRAY_2 and ARRAY_3 each hold one value, so index 0 is their only valid position.
     */
    public static final int[] ARRAY_2 = new int[] { 16842931 };
    public static final int[] ARRAY_3 = new int[] { 16843071 };
    /**
     * ARRAY_4 has length zero. A loop over it runs no iterations, and reading index 0 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] ARRAY_4 = new int[] {};
    public static final int[] ARRAY_5 = new int[] { 2130903108, 2130903115, 2130903248, 2130903462, 2130903914, 2130904030 };
    public static final int[] ARRAY_6 = new int[] { 2130903393, 2130903504 };
    public static final int[] ARRAY_7 = new int[] { 16842994, 2130903168, 2130903169, 2130903624, 2130903625, 2130903740, 2130903868, 2130903870 };
    /**
     * ARRAY_8 holds the same six values in the same order as ARRAY_111, but the two are separate
     * array objects.
     */
    public static final int[] ARRAY_8 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    public static final int[] ARRAY_9 = new int[] { 16842960, 16843161 };
    public static final int[] ARRAY_10 = new int[] { 16843161, 16843849, 16843850, 16843851 };
    /**
     * ARRAY_11 starts with three smaller values and then five larger ones. The named positions 0
     * to 7 cover all of them.
     */
    public static final int[] ARRAY_11 = new int[] { 16842964, 16843919, 16844096, 2130903372, 2130903394, 2130903614, 2130903615, 2130903904 };
    public static final int[] ARRAY_12 = new int[] { 2130903898, 2130903899, 2130903901, 2130903902 };
    public static final int[] ARRAY_13 = new int[] { 2130903611, 2130903612 };
    public static final int[] ARRAY_14 = new int[] { 16843033, 2130903889, 2130904016, 2130904017 };
    public static final int[] ARRAY_15 = new int[] { 16843074, 2130904012, 2130904013, 2130904014 };
    public static final int[] ARRAY_16 = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    public static final int[] ARRAY_17 = new int[] { 16842804, 2130903102, 2130903103, 2130903104, 2130903105, 2130903106, 2130903356, 2130903357,
            2130903358, 2130903359, 2130903361, 2130903362, 2130903363, 2130903364, 2130903375, 2130903419,
            2130903441, 2130903450, 2130903541, 2130903617, 2130903954, 2130903988 };
    /**
     * ARRAY_18 is one of the longest tables here and has no INDEX constants. Code that reads it
     * must use literal positions, and these break if any value is inserted ahead of them.
     */
    public static final int[] ARRAY_18 = new int[] { 16842839, 16842926, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048,
            2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903055, 2130903057,
            2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065,
            2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073,
            2130903074, 2130903075, 2130903079, 2130903083, 2130903084, 2130903085, 2130903086, 2130903101,
            2130903144, 2130903161, 2130903162, 2130903163, 2130903164, 2130903165, 2130903171, 2130903172,
            2130903197, 2130903206, 2130903256, 2130903257, 2130903258, 2130903259, 2130903260, 2130903261,
            2130903262, 2130903269, 2130903270, 2130903277, 2130903302, 2130903344, 2130903345, 2130903346,
            2130903349, 2130903351, 2130903366, 2130903367, 2130903369, 2130903370, 2130903371, 2130903475,
            2130903492, 2130903620, 2130903621, 2130903622, 2130903623, 2130903626, 2130903627, 2130903628,
            2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903769, 2130903770,
            2130903771, 2130903791, 2130903793, 2130903807, 2130903809, 2130903810, 2130903811, 2130903847,
            2130903848, 2130903849, 2130903850, 2130903880, 2130903881, 2130903921, 2130903965, 2130903967,
            2130903968, 2130903969, 2130903971, 2130903972, 2130903973, 2130903974, 2130903982, 2130903983,
            2130904032, 2130904033, 2130904034, 2130904035, 2130904065, 2130904079, 2130904080, 2130904081,
            2130904082, 2130904083, 2130904084, 2130904085, 2130904086, 2130904087, 2130904088 };
    public static final int[] ARRAY_19 = new int[] { 2130903109, 2130903119, 2130903121, 2130903477, 2130903690, 2130903750, 2130904064 };
    public static final int[] ARRAY_20 = new int[] { 16843065, 2130903467, 2130903499, 2130903701, 2130903861, 2130903863, 2130904042, 2130904045,
            2130904047 };
    public static final int[] ARRAY_21 = new int[] { 2130903117, 2130903372, 2130903406, 2130903407, 2130903408, 2130903409, 2130903410, 2130903470,
            2130903762, 2130903764, 2130903765 };
    public static final int[] ARRAY_22 = new int[] { 2130903511 };
    /**
     * ARRAY_23 starts with two smaller values, so its first larger value, 2130903117, sits at
     * position 2. Its last two elements are 2130903854 and 2130903857, and only the first of these
     * is named.
     */
    public static final int[] ARRAY_23 = new int[] { 16843039, 16843840, 2130903117, 2130903128, 2130903129, 2130903130, 2130903131, 2130903132,
            2130903134, 2130903135, 2130903136, 2130903456, 2130903762, 2130903764, 2130903765, 2130903768,
            2130903854, 2130903857 };
    public static final int[] ARRAY_24 = new int[] { 2130903087 };
    public static final int[] ARRAY_25 = new int[] { 16843071, 16843072, 2130903175, 2130903176, 2130903177, 2130903179, 2130903180, 2130903181,
            2130903293, 2130903294, 2130903296, 2130903297, 2130903299 };
    /**
     * ARRAY_26 starts with seven smaller values, so its first larger value, 2130903200, sits at
     * position 7 and is read through ARRAY_26_INDEX_7.
     */
    public static final int[] ARRAY_26 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903200, 2130903201,
            2130903204, 2130903205, 2130903207, 2130903208, 2130903209, 2130903211, 2130903212, 2130903213,
            2130903214, 2130903215, 2130903216, 2130903217, 2130903222, 2130903223, 2130903224, 2130903226,
            2130903241, 2130903242, 2130903243, 2130903244, 2130903245, 2130903246, 2130903247, 2130903385,
            2130903468, 2130903480, 2130903484, 2130903822, 2130903854, 2130903857, 2130903865, 2130903984,
            2130903993 };
    public static final int[] ARRAY_27 = new int[] { 2130903199, 2130903218, 2130903219, 2130903220, 2130903851, 2130903871, 2130903872 };
    public static final int[] ARRAY_28 = new int[] { 2130903500, 2130903502, 2130903503 };
    public static final int[] ARRAY_29 = new int[] { 2130903237, 2130903240 };
    public static final int[] ARRAY_30 = new int[] { 2130903238, 2130903682, 2130903852 };
    public static final int[] ARRAY_31 = new int[] { 2130903252, 2130903253, 2130903300, 2130903396, 2130903397, 2130903398, 2130903399, 2130903400,
            2130903401, 2130903402, 2130903405, 2130903452, 2130903693, 2130903842, 2130903844, 2130903905,
            2130904018, 2130904020, 2130904021, 2130904031 };
    public static final int[] ARRAY_32 = new int[] { 2130903549, 2130903550 };
    public static final int[] ARRAY_33 = new int[] { 16843173, 16843551, 16844359, 2130903088, 2130903535 };
    public static final int[] ARRAY_34 = new int[] { 16843015, 2130903166, 2130903173, 2130903174 };
    /**
     * ARRAY_35, ARRAY_36, ARRAY_38 and ARRAY_60 share long runs of the values from 2130903551 to
     * 2130903613, but they leave out different members. ARRAY_38 omits 2130903569 and 2130903592,
     * and ARRAY_60 omits 2130903585. As a result, the same value often sits at different positions
     * in these arrays, and a position found in one cannot be reused in another.
     */
    public static final int[] ARRAY_35 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903091, 2130903092,
            2130903123, 2130903124, 2130903125, 2130903193, 2130903282, 2130903283, 2130903355, 2130903421,
            2130903422, 2130903423, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428, 2130903429,
            2130903430, 2130903431, 2130903432, 2130903433, 2130903435, 2130903436, 2130903437, 2130903438,
            2130903439, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557,
            2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565,
            2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573,
            2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581,
            2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589,
            2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903598,
            2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604, 2130903605, 2130903606,
            2130903609, 2130903613, 2130903734, 2130903735, 2130903777, 2130903784, 2130903789, 2130903801,
            2130903802, 2130903803, 2130904050, 2130904052, 2130904054, 2130904070 };
    /**
     * ARRAY_36 starts with twenty-five smaller values, more than ARRAY_35 or ARRAY_38, so its
     * shared run of larger values begins later.
     */
    public static final int[] ARRAY_36 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903123, 2130903124, 2130903125,
            2130903193, 2130903230, 2130903231, 2130903232, 2130903233, 2130903234, 2130903279, 2130903282,
            2130903283, 2130903421, 2130903422, 2130903423, 2130903424, 2130903425, 2130903426, 2130903427,
            2130903428, 2130903429, 2130903430, 2130903431, 2130903432, 2130903433, 2130903435, 2130903436,
            2130903437, 2130903438, 2130903439, 2130903543, 2130903551, 2130903552, 2130903553, 2130903554,
            2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562,
            2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570,
            2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578,
            2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586,
            2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594,
            2130903595, 2130903596, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603,
            2130903604, 2130903605, 2130903606, 2130903609, 2130903610, 2130903613 };
    public static final int[] ARRAY_37 = new int[] { 2130903285, 2130903788 };
    /**
     * ARRAY_38 includes 2130903040 and 2130903343, which are absent from ARRAY_35. This moves
     * every later shared value in ARRAY_38 to a different position from the one it has in
     * ARRAY_35.
     */
    public static final int[] ARRAY_38 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130903040, 2130903091, 2130903092, 2130903123, 2130903124, 2130903125, 2130903193, 2130903282,
            2130903283, 2130903343, 2130903355, 2130903421, 2130903422, 2130903423, 2130903424, 2130903425,
            2130903426, 2130903427, 2130903428, 2130903429, 2130903430, 2130903431, 2130903432, 2130903433,
            2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903551, 2130903552, 2130903553,
            2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561,
            2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903570,
            2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578,
            2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586,
            2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903593, 2130903594, 2130903595,
            2130903596, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604,
            2130903605, 2130903606, 2130903609, 2130903613, 2130903734, 2130903735, 2130903777, 2130903784,
            2130903789, 2130903803, 2130904052, 2130904054 };
    public static final int[] ARRAY_39 = new int[] { 2130903534, 2130903903 };
    /**
     * ARRAY_40 holds 2130903597, 2130903607 and 2130903608. All four of the long arrays above
     * leave these three values out of their shared run.
     */
    public static final int[] ARRAY_40 = new int[] { 16842931, 2130903546, 2130903547, 2130903548, 2130903597, 2130903607, 2130903608 };
    public static final int[] ARRAY_41 = new int[] { 2130903099, 2130903324, 2130903325, 2130903326, 2130903327, 2130903328, 2130903329, 2130903331,
            2130903332, 2130903333, 2130903699 };
    public static final int[] ARRAY_42 = new int[] { 2130903097, 2130903098, 2130903122, 2130903255, 2130903360, 2130903455, 2130903879, 2130904000 };
    public static final int[] ARRAY_43 = new int[] { 2130903251, 2130903372, 2130903403, 2130903468, 2130903865, 2130903869 };
    public static final int[] ARRAY_44 = new int[] { 2130903126, 2130903127 };
    public static final int[] ARRAY_45 = new int[] { 16842766, 2130903117, 2130903118, 2130903143, 2130903372, 2130903385, 2130903411, 2130903412,
            2130903468, 2130903478, 2130903692, 2130903798, 2130903822, 2130903854, 2130903857, 2130903865,
            2130904061 };
    public static final int[] ARRAY_46 = new int[] { 2130903126 };
    public static final int[] ARRAY_47 = new int[] { 2130903525, 2130903618 };
    public static final int[] ARRAY_48 = new int[] { 2130903442, 2130903443, 2130903444, 2130903445, 2130903446, 2130903447, 2130903448 };
    public static final int[] ARRAY_49 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903440, 2130903449, 2130903450, 2130903451,
            2130904059 };
    /**
     * ARRAY_50 is one of the arrays with constants. ARRAY_50_INDEX_0 reads 16843017.
     */
    public static final int[] ARRAY_50 = new int[] { 16843017, 16843264, 2130903453 };
    public static final int[] ARRAY_51 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051 };
    public static final int[] ARRAY_52 = new int[] { 16843173, 16844052 };
    public static final int[] ARRAY_53 = new int[] { 2130903090, 2130903137, 2130903160, 2130903301, 2130903321, 2130903493, 2130903494, 2130903495,
            2130903496, 2130903760, 2130903836, 2130903837, 2130903839, 2130904072 };
    public static final int[] ARRAY_54 = new int[] { 2130903762, 2130903764, 2130903765, 2130903768 };
    /**
     * ARRAY_55 and ARRAY_56 both begin with 16843551, but ARRAY_56 omits 16843552 and 16843553.
     * From its second element onward, ARRAY_56 therefore sits two positions behind ARRAY_55 for
     * any value they share.
     */
    public static final int[] ARRAY_55 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130903323, 2130903454, 2130903734, 2130903736, 2130904050, 2130904052,
            2130904054 };
    /**
     * ARRAY_56 and ARRAY_58 match for their first sixteen elements. At position 16, ARRAY_56 holds
     * 2130904074 and ARRAY_58 holds 2130904073, so each later value in ARRAY_58 is one step lower
     * than the value at the same position in ARRAY_56.
     */
    public static final int[] ARRAY_56 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130903323, 2130903454, 2130903734, 2130903736, 2130904052, 2130904054, 2130904074,
            2130904075, 2130904076, 2130904077, 2130904078 };
    public static final int[] ARRAY_57 = new int[] { 2130903323, 2130903355, 2130903454, 2130903532, 2130903736, 2130903777, 2130903779, 2130903780,
            2130903781, 2130903782, 2130903873, 2130904052 };
    public static final int[] ARRAY_58 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130903323, 2130903454, 2130903734, 2130903736, 2130904052, 2130904054, 2130904073,
            2130904074, 2130904075, 2130904076, 2130904077 };
    public static final int[] ARRAY_59 = new int[] { 2130903454, 2130903736, 2130903737, 2130903738, 2130903752, 2130903754, 2130903755, 2130904056,
            2130904057, 2130904058, 2130904067, 2130904068, 2130904069 };
    public static final int[] ARRAY_60 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130903123, 2130903124, 2130903125, 2130903193, 2130903282, 2130903283, 2130903551, 2130903552,
            2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560,
            2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568,
            2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576,
            2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584,
            2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593,
            2130903594, 2130903595, 2130903596, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602,
            2130903603, 2130903604, 2130903605, 2130903606, 2130903609, 2130903613, 2130903691, 2130903695,
            2130903700, 2130903704 };
    public static final int[] ARRAY_61 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130903348, 2130903350, 2130903696, 2130903864 };
    public static final int[] ARRAY_62 = new int[] { 16842931, 16842996, 16842997, 16843137 };
    public static final int[] ARRAY_63 = new int[] { 2130903497, 2130903501 };
    public static final int[] ARRAY_64 = new int[] { 16843436, 16843437 };
    /**
     * ARRAY_65 is the array that ARRAY_65_INDEX_0 to INDEX_3 point into; it has exactly four
     * elements.
     */
    public static final int[] ARRAY_65 = new int[] { 2130903110, 2130903111, 2130903112, 2130903113 };
    public static final int[] ARRAY_66 = new int[] { 2130903659, 2130903660, 2130903661, 2130903662, 2130903663 };
    public static final int[] ARRAY_67 = new int[] { 16843296 };
    /**
     * ARRAY_68 is the target of the ARRAY_68 constants above. The unnamed positions 17 and 18 sit
     * between 2130903822 at position 16 and 2130903906 at position 19.
     */
    public static final int[] ARRAY_68 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903117, 2130903118, 2130903309,
            2130903372, 2130903479, 2130903481, 2130903482, 2130903483, 2130903485, 2130903486, 2130903822,
            2130903854, 2130903857, 2130903906, 2130903907 };
    public static final int[] ARRAY_69 = new int[] { 2130903198, 2130903851, 2130903872 };
    /**
     * ARRAY_70 has no constant for its first element, 16843277, or for 2130903749 at position 5.
     */
    public static final int[] ARRAY_70 = new int[] { 16843277, 2130903334, 2130903335, 2130903336, 2130903337, 2130903749, 2130903808, 2130904089,
            2130904090, 2130904091 };
    public static final int[] ARRAY_71 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130903509, 2130903518, 2130903519, 2130903526,
            2130903527, 2130903531 };
    public static final int[] ARRAY_72 = new int[] { 16843237, 2130903178, 2130903200, 2130903202, 2130903203, 2130903204, 2130903822, 2130903854,
            2130903857, 2130903900, 2130903906, 2130903907 };
    /**
     * ARRAY_73 and ARRAY_74 have equal contents. Because they are separate objects, a write into
     * one is not seen through the other.
     */
    public static final int[] ARRAY_73 = new int[] { 2130903173, 2130904062 };
    public static final int[] ARRAY_74 = new int[] { 2130903173, 2130904062 };
    /**
     * ARRAY_75 is the two-element array that both ARRAY_75 constants point into.
     */
    public static final int[] ARRAY_75 = new int[] { 2130903854, 2130903857 };
    public static final int[] ARRAY_76 = new int[] { 16843958, 16844159, 2130903617 };
    /**
     * ARRAY_77 differs from ARRAY_76 only in its first value, 16842804.
     */
    public static final int[] ARRAY_77 = new int[] { 16842804, 16844159, 2130903617 };
    public static final int[] ARRAY_78 = new int[] { 2130903239, 2130903533 };
    public static final int[] ARRAY_79 = new int[] { 2130903743, 2130903911, 2130904019 };
    public static final int[] ARRAY_80 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    public static final int[] ARRAY_81 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130903056, 2130903076, 2130903078, 2130903089, 2130903286,
            2130903485, 2130903486, 2130903751, 2130903862, 2130904037 };
    public static final int[] ARRAY_82 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903797, 2130903908 };
    public static final int[] ARRAY_83 = new int[] { 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710 };
    public static final int[] ARRAY_84 = new int[] { 2130903091, 2130903092, 2130903355, 2130903733, 2130903735, 2130903777, 2130903801, 2130903802,
            2130903803, 2130904052 };
    public static final int[] ARRAY_85 = new int[] { 2130903753, 2130903756 };
    public static final int[] ARRAY_86 = new int[] { 2130903095, 2130903322, 2130903543, 2130903711, 2130903734, 2130903866 };
    public static final int[] ARRAY_87 = new int[] { 2130903338, 2130903544 };
    public static final int[] ARRAY_88 = new int[] { 2130903951, 2130903952, 2130903953 };
    public static final int[] ARRAY_89 = new int[] { 2130903117, 2130903372, 2130903508, 2130903513, 2130903514, 2130903517, 2130903529, 2130903530,
            2130903531, 2130903538, 2130903697 };
    public static final int[] ARRAY_90 = new int[] { 2130903461, 2130903698 };
    /**
     * ARRAY_91 is the target of the ARRAY_91 constants. Its last two elements, 2130903854 and
     * 2130903857, are reachable only by literal index.
     */
    public static final int[] ARRAY_91 = new int[] { 16842964, 16842973, 16843039, 2130903372, 2130903461, 2130903508, 2130903510, 2130903512,
            2130903513, 2130903514, 2130903515, 2130903518, 2130903519, 2130903520, 2130903521, 2130903522,
            2130903523, 2130903524, 2130903528, 2130903531, 2130903697, 2130903854, 2130903857 };
    public static final int[] ARRAY_92 = new int[] { 2130903236, 2130903950 };
    public static final int[] ARRAY_93 = new int[] { 2130903100, 2130903352, 2130903353, 2130903354, 2130903616, 2130903687, 2130903694, 2130903739,
            2130903747, 2130903758, 2130903835, 2130903883, 2130903884, 2130903885, 2130903886, 2130903887,
            2130904038, 2130904039, 2130904040 };
    public static final int[] ARRAY_94 = new int[] { 16843126, 16843465, 2130903759 };
    public static final int[] ARRAY_95 = new int[] { 2130903897 };
    public static final int[] ARRAY_96 = new int[] { 16842972, 16843551, 2130903585, 2130903734, 2130904070 };
    /**
     * ARRAY_97 holds only 2130903682, the same value found at position 1 of ARRAY_30.
     */
    public static final int[] ARRAY_97 = new int[] { 2130903682 };
    public static final int[] ARRAY_98 = new int[] { 2130903702, 2130904063 };
    public static final int[] ARRAY_99 = new int[] { 2130903761, 2130903767 };
    public static final int[] ARRAY_100 = new int[] { 16842948, 16842987, 16842993, 2130903413, 2130903414, 2130903415, 2130903416, 2130903417,
            2130903545, 2130903821, 2130903878, 2130903890 };
    public static final int[] ARRAY_101 = new int[] { 2130903505 };
    public static final int[] ARRAY_102 = new int[] { 2130903133 };
    public static final int[] ARRAY_103 = new int[] { 16842970, 16843039, 16843296, 16843364, 2130903241, 2130903278, 2130903339, 2130903458,
            2130903487, 2130903542, 2130903804, 2130903805, 2130903845, 2130903846, 2130903909, 2130903918,
            2130904071 };
    public static final int[] ARRAY_104 = new int[] { 2130903304, 2130903305, 2130903306, 2130903307, 2130903308, 2130903310, 2130903311, 2130903312,
            2130903313, 2130903314 };
    public static final int[] ARRAY_105 = new int[] { 2130903293, 2130903294, 2130903295, 2130903296, 2130903297, 2130903298, 2130903299, 2130903854,
            2130903857, 2130903906, 2130903907 };
    public static final int[] ARRAY_106 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130903459, 2130903460, 2130903536, 2130903537,
            2130904001, 2130904002, 2130904003, 2130904004, 2130904005, 2130904009, 2130904010, 2130904011,
            2130904015, 2130904042, 2130904043, 2130904044, 2130904046 };
    public static final int[] ARRAY_107 = new int[] { 2130903875, 2130903876, 2130903877 };
    public static final int[] ARRAY_108 = new int[] { 16843039, 2130903077, 2130903093, 2130903114, 2130903117, 2130903118, 2130903372, 2130903688 };
    public static final int[] ARRAY_109 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130903792 };
    public static final int[] ARRAY_110 = new int[] { 16842960, 2130903284 };
    /**
     * ARRAY_111 has the same contents as ARRAY_8 and has no constants of its own.
     */
    public static final int[] ARRAY_111 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    /**
     * ARRAY_112 holds only 16843161. The same value is at position 1 of ARRAY_9 and position 0 of
     * ARRAY_10.
     */
    public static final int[] ARRAY_112 = new int[] { 16843161 };
    public static final int[] ARRAY_113 = new int[] { 2130903340 };
    public static final int[] ARRAY_114 = new int[] { 16843044, 16843045, 16843074, 2130903867, 2130903882, 2130903919, 2130903920, 2130903922,
            2130904006, 2130904007, 2130904008, 2130904041, 2130904048, 2130904049 };
    /**
     * ARRAY_115 holds only 2130904062, the value at position 1 of ARRAY_73 and of ARRAY_74.
     */
    public static final int[] ARRAY_115 = new int[] { 2130904062 };
    public static final int[] ARRAY_116 = new int[] { 16842754, 16842994, 16843087 };
    public static final int[] ARRAY_117 = new int[] { 2130903923, 2130903924, 2130903925, 2130903926, 2130903927, 2130903928, 2130903929, 2130903930,
            2130903931, 2130903932, 2130903933, 2130903934, 2130903935, 2130903936, 2130903937, 2130903938,
            2130903939, 2130903940, 2130903941, 2130903942, 2130903943, 2130903944, 2130903945, 2130903947,
            2130903948, 2130903949 };
    /**
     * ARRAY_118 has positions 11, 13 and 15 unnamed. Its last element, 2130903988, is therefore
     * reachable only by literal index.
     */
    public static final int[] ARRAY_118 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130903441, 2130903450, 2130903954, 2130903988 };
    public static final int[] ARRAY_119 = new int[] { 2130903986 };
    /**
     * ARRAY_120 is the largest array with constants. Its unnamed pair, 2130903854 and 2130903857,
     * sits at positions 55 and 56.
     */
    public static final int[] ARRAY_120 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 2130903149, 2130903150, 2130903151, 2130903152,
            2130903153, 2130903154, 2130903155, 2130903156, 2130903157, 2130903158, 2130903159, 2130903315,
            2130903316, 2130903317, 2130903318, 2130903319, 2130903320, 2130903377, 2130903378, 2130903379,
            2130903380, 2130903381, 2130903382, 2130903386, 2130903387, 2130903388, 2130903389, 2130903390,
            2130903391, 2130903392, 2130903395, 2130903463, 2130903464, 2130903465, 2130903466, 2130903471,
            2130903472, 2130903473, 2130903474, 2130903772, 2130903773, 2130903774, 2130903775, 2130903776,
            2130903785, 2130903786, 2130903787, 2130903794, 2130903795, 2130903796, 2130903854, 2130903857,
            2130903892, 2130903893, 2130903894, 2130903895, 2130903896, 2130903915, 2130903916, 2130903917 };
    /**
     * ARRAY_121 is the three-element array read through ARRAY_121_INDEX_0 to INDEX_2.
     */
    public static final int[] ARRAY_121 = new int[] { 16842804, 2130903383, 2130903384 };
    public static final int[] ARRAY_122 = new int[] { 16842927, 16843072, 2130903167, 2130903249, 2130903250, 2130903287, 2130903288, 2130903289,
            2130903290, 2130903291, 2130903292, 2130903635, 2130903636, 2130903689, 2130903697, 2130903741,
            2130903742, 2130903792, 2130903910, 2130903912, 2130903913, 2130904018, 2130904022, 2130904023,
            2130904024, 2130904025, 2130904026, 2130904027, 2130904028, 2130904029 };
    public static final int[] ARRAY_123 = new int[] { 16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903117 };
    public static final int[] ARRAY_124 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130904050 };
    public static final int[] ARRAY_125 = new int[] { 16842960, 2130903107, 2130903280, 2130903281, 2130903368, 2130903544, 2130903731, 2130903777,
            2130903891, 2130904051, 2130904053 };
    public static final int[] ARRAY_126 = new int[] { 2130903284, 2130903817, 2130903818, 2130903819, 2130903820 };
    public static final int[] ARRAY_127 = new int[] { 16842752, 16842970, 2130903763, 2130903766, 2130903998 };
    public static final int[] ARRAY_128 = new int[] { 16842964, 2130903117, 2130903118 };
    public static final int[] ARRAY_129 = new int[] { 16842948 };
    /**
     * ARRAY_130 has no constants. Adding a new array after it leaves every INDEX constant valid,
     * whereas inserting a value into an existing array shifts the positions that follow it.
     */
    public static final int[] ARRAY_130 = new int[] { 16842960, 16842994, 16842995 };
}
