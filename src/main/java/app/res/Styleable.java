/*
 * Provides thirty-five int arrays, attrs1 to attrs35, each in strictly ascending order, and int
 * constants whose names tie each one to one array. Every constant named attrsNIndexK has the value
 * K, and every such K is below the length of attrsN, so attrsN[attrsNIndexK] never goes out of
 * bounds. Only the naming links a constant to its array, so a caller must pair them itself:
 * attrs13[attrs13Index2] yields 2130969064. Reordering an array or changing its length moves its
 * positions, so the matching constants must change with it.
 */
package app.res;

// Attribute id arrays, and for each array the positions of its attributes within it.
public final class Styleable {
    /**
     * The constants for different arrays are mixed together in declaration order, so find every
     * constant for one array by its attrsN prefix. All of them are compile-time constants copied
     * into callers, so changing a value means recompiling those callers.
     */
    public static final int attrs5Index29 = 29;
    public static final int attrs13Index0 = 0;
    public static final int attrs19Index2 = 2;
    public static final int attrs31Index25 = 25;
    public static final int attrs34Index34 = 34;
    public static final int attrs4Index0 = 0;
    public static final int attrs5Index30 = 30;
    public static final int attrs13Index1 = 1;
    public static final int attrs26Index0 = 0;
    public static final int attrs34Index35 = 35;
    public static final int attrs4Index1 = 1;
    public static final int attrs5Index31 = 31;
    public static final int attrs13Index2 = 2;
    public static final int attrs20Index0 = 0;
    public static final int attrs32Index0 = 0;
    public static final int attrs34Index36 = 36;
    public static final int attrs4Index2 = 2;
    public static final int attrs5Index32 = 32;
    public static final int attrs20Index1 = 1;
    public static final int attrs27Index0 = 0;
    public static final int attrs32Index1 = 1;
    public static final int attrs34Index37 = 37;
    public static final int attrs4Index3 = 3;
    public static final int attrs5Index33 = 33;
    public static final int attrs14Index0 = 0;
    public static final int attrs32Index2 = 2;
    public static final int attrs34Index38 = 38;
    public static final int attrs4Index4 = 4;
    public static final int attrs5Index34 = 34;
    public static final int attrs21Index0 = 0;
    public static final int attrs28Index0 = 0;
    public static final int attrs32Index3 = 3;
    public static final int attrs34Index39 = 39;
    public static final int attrs4Index5 = 5;
    public static final int attrs5Index35 = 35;
    public static final int attrs15Index0 = 0;
    public static final int attrs21Index1 = 1;
    public static final int attrs32Index4 = 4;
    public static final int attrs34Index40 = 40;
    public static final int attrs4Index6 = 6;
    public static final int attrs5Index36 = 36;
    public static final int attrs15Index1 = 1;
    public static final int attrs29Index0 = 0;
    public static final int attrs32Index5 = 5;
    public static final int attrs34Index41 = 41;
    public static final int attrs4Index7 = 7;
    public static final int attrs5Index37 = 37;
    public static final int attrs15Index2 = 2;
    public static final int attrs22Index0 = 0;
    public static final int attrs29Index1 = 1;
    public static final int attrs32Index6 = 6;
    public static final int attrs34Index42 = 42;
    public static final int attrs4Index8 = 8;
    public static final int attrs5Index39 = 39;
    public static final int attrs15Index3 = 3;
    public static final int attrs22Index1 = 1;
    public static final int attrs29Index2 = 2;
    public static final int attrs32Index7 = 7;
    public static final int attrs34Index43 = 43;
    public static final int attrs4Index9 = 9;
    public static final int attrs5Index40 = 40;
    public static final int attrs15Index4 = 4;
    public static final int attrs22Index2 = 2;
    public static final int attrs29Index3 = 3;
    public static final int attrs32Index8 = 8;
    public static final int attrs34Index44 = 44;
    public static final int attrs4Index10 = 10;
    public static final int attrs5Index41 = 41;
    public static final int attrs15Index5 = 5;
    public static final int attrs29Index4 = 4;
    public static final int attrs32Index9 = 9;
    public static final int attrs34Index45 = 45;
    public static final int attrs4Index11 = 11;
    public static final int attrs15Index6 = 6;
    public static final int attrs23Index0 = 0;
    public static final int attrs29Index5 = 5;
    public static final int attrs32Index10 = 10;
    public static final int attrs34Index46 = 46;
    public static final int attrs4Index12 = 12;
    public static final int attrs6Index0 = 0;
    public static final int attrs15Index7 = 7;
    public static final int attrs23Index1 = 1;
    public static final int attrs29Index6 = 6;
    public static final int attrs32Index12 = 12;
    public static final int attrs34Index47 = 47;
    public static final int attrs4Index13 = 13;
    public static final int attrs6Index1 = 1;
    public static final int attrs15Index8 = 8;
    public static final int attrs23Index2 = 2;
    public static final int attrs29Index7 = 7;
    public static final int attrs32Index14 = 14;
    public static final int attrs34Index48 = 48;
    public static final int attrs4Index14 = 14;
    public static final int attrs6Index2 = 2;
    public static final int attrs15Index9 = 9;
    public static final int attrs29Index8 = 8;
    public static final int attrs34Index49 = 49;
    public static final int attrs4Index15 = 15;
    public static final int attrs6Index3 = 3;
    public static final int attrs15Index10 = 10;
    public static final int attrs24Index0 = 0;
    public static final int attrs29Index9 = 9;
    public static final int attrs33Index0 = 0;
    public static final int attrs34Index50 = 50;
    public static final int attrs4Index16 = 16;
    public static final int attrs6Index4 = 4;
    public static final int attrs15Index11 = 11;
    public static final int attrs24Index1 = 1;
    public static final int attrs34Index51 = 51;
    public static final int attrs4Index17 = 17;
    public static final int attrs6Index5 = 5;
    public static final int attrs15Index12 = 12;
    public static final int attrs24Index2 = 2;
    public static final int attrs30Index0 = 0;
    public static final int attrs34Index0 = 0;
    public static final int attrs34Index52 = 52;
    public static final int attrs4Index18 = 18;
    public static final int attrs6Index6 = 6;
    public static final int attrs15Index13 = 13;
    public static final int attrs30Index1 = 1;
    public static final int attrs34Index1 = 1;
    public static final int attrs34Index53 = 53;
    public static final int attrs4Index19 = 19;
    public static final int attrs15Index14 = 14;
    public static final int attrs25Index0 = 0;
    public static final int attrs30Index2 = 2;
    public static final int attrs34Index2 = 2;
    public static final int attrs34Index54 = 54;
    public static final int attrs4Index20 = 20;
    public static final int attrs7Index0 = 0;
    public static final int attrs15Index15 = 15;
    public static final int attrs25Index1 = 1;
    public static final int attrs30Index3 = 3;
    public static final int attrs34Index3 = 3;
    public static final int attrs34Index57 = 57;
    public static final int attrs7Index1 = 1;
    public static final int attrs15Index16 = 16;
    public static final int attrs25Index2 = 2;
    public static final int attrs30Index4 = 4;
    public static final int attrs34Index4 = 4;
    public static final int attrs34Index58 = 58;
    public static final int attrs5Index0 = 0;
    public static final int attrs15Index19 = 19;
    public static final int attrs25Index3 = 3;
    public static final int attrs30Index5 = 5;
    public static final int attrs34Index5 = 5;
    public static final int attrs34Index59 = 59;
    public static final int attrs5Index1 = 1;
    public static final int attrs8Index0 = 0;
    public static final int attrs15Index20 = 20;
    public static final int attrs25Index4 = 4;
    public static final int attrs30Index6 = 6;
    public static final int attrs34Index6 = 6;
    public static final int attrs34Index60 = 60;
    public static final int attrs5Index2 = 2;
    public static final int attrs8Index1 = 1;
    public static final int attrs25Index5 = 5;
    public static final int attrs30Index7 = 7;
    public static final int attrs34Index7 = 7;
    public static final int attrs34Index61 = 61;
    public static final int attrs5Index3 = 3;
    public static final int attrs8Index2 = 2;
    public static final int attrs16Index0 = 0;
    public static final int attrs25Index6 = 6;
    public static final int attrs34Index8 = 8;
    public static final int attrs34Index62 = 62;
    public static final int attrs1Index0 = 0;
    public static final int attrs5Index4 = 4;
    public static final int attrs16Index1 = 1;
    public static final int attrs25Index7 = 7;
    public static final int attrs31Index0 = 0;
    public static final int attrs34Index9 = 9;
    public static final int attrs34Index63 = 63;
    public static final int attrs1Index1 = 1;
    public static final int attrs5Index5 = 5;
    public static final int attrs9Index0 = 0;
    public static final int attrs16Index2 = 2;
    public static final int attrs25Index8 = 8;
    public static final int attrs31Index1 = 1;
    public static final int attrs34Index10 = 10;
    public static final int attrs34Index64 = 64;
    public static final int attrs1Index2 = 2;
    public static final int attrs5Index6 = 6;
    public static final int attrs9Index1 = 1;
    public static final int attrs25Index9 = 9;
    public static final int attrs31Index2 = 2;
    public static final int attrs34Index11 = 11;
    public static final int attrs1Index3 = 3;
    public static final int attrs5Index7 = 7;
    public static final int attrs17Index1 = 1;
    public static final int attrs25Index10 = 10;
    public static final int attrs31Index3 = 3;
    public static final int attrs34Index12 = 12;
    public static final int attrs35Index0 = 0;
    public static final int attrs1Index4 = 4;
    public static final int attrs5Index8 = 8;
    public static final int attrs10Index0 = 0;
    public static final int attrs17Index2 = 2;
    public static final int attrs25Index11 = 11;
    public static final int attrs31Index4 = 4;
    public static final int attrs34Index13 = 13;
    public static final int attrs35Index1 = 1;
    public static final int attrs1Index5 = 5;
    public static final int attrs5Index9 = 9;
    public static final int attrs10Index1 = 1;
    public static final int attrs17Index3 = 3;
    public static final int attrs25Index12 = 12;
    public static final int attrs31Index5 = 5;
    public static final int attrs34Index14 = 14;
    public static final int attrs35Index2 = 2;
    public static final int attrs1Index6 = 6;
    public static final int attrs5Index10 = 10;
    public static final int attrs10Index2 = 2;
    public static final int attrs17Index4 = 4;
    public static final int attrs25Index13 = 13;
    public static final int attrs31Index6 = 6;
    public static final int attrs34Index15 = 15;
    public static final int attrs1Index7 = 7;
    public static final int attrs5Index11 = 11;
    public static final int attrs10Index3 = 3;
    public static final int attrs17Index6 = 6;
    public static final int attrs25Index14 = 14;
    public static final int attrs31Index7 = 7;
    public static final int attrs34Index16 = 16;
    public static final int attrs5Index12 = 12;
    public static final int attrs10Index4 = 4;
    public static final int attrs17Index7 = 7;
    public static final int attrs25Index15 = 15;
    public static final int attrs31Index8 = 8;
    public static final int attrs34Index17 = 17;
    public static final int attrs2Index0 = 0;
    public static final int attrs5Index13 = 13;
    public static final int attrs10Index5 = 5;
    public static final int attrs17Index8 = 8;
    public static final int attrs25Index16 = 16;
    public static final int attrs31Index9 = 9;
    public static final int attrs34Index18 = 18;
    public static final int attrs2Index1 = 1;
    public static final int attrs5Index14 = 14;
    public static final int attrs10Index6 = 6;
    public static final int attrs17Index9 = 9;
    public static final int attrs25Index17 = 17;
    public static final int attrs31Index10 = 10;
    public static final int attrs34Index19 = 19;
    public static final int attrs2Index2 = 2;
    public static final int attrs5Index15 = 15;
    public static final int attrs10Index7 = 7;
    public static final int attrs25Index18 = 18;
    public static final int attrs31Index11 = 11;
    public static final int attrs34Index20 = 20;
    public static final int attrs5Index16 = 16;
    public static final int attrs10Index8 = 8;
    public static final int attrs18Index0 = 0;
    public static final int attrs25Index19 = 19;
    public static final int attrs31Index12 = 12;
    public static final int attrs34Index21 = 21;
    public static final int attrs3Index0 = 0;
    public static final int attrs5Index17 = 17;
    public static final int attrs10Index9 = 9;
    public static final int attrs18Index1 = 1;
    public static final int attrs25Index20 = 20;
    public static final int attrs31Index13 = 13;
    public static final int attrs34Index22 = 22;
    public static final int attrs3Index1 = 1;
    public static final int attrs5Index18 = 18;
    public static final int attrs10Index10 = 10;
    public static final int attrs18Index2 = 2;
    public static final int attrs25Index21 = 21;
    public static final int attrs31Index14 = 14;
    public static final int attrs34Index23 = 23;
    public static final int attrs3Index2 = 2;
    public static final int attrs5Index19 = 19;
    public static final int attrs10Index11 = 11;
    public static final int attrs18Index3 = 3;
    public static final int attrs25Index22 = 22;
    public static final int attrs31Index15 = 15;
    public static final int attrs34Index24 = 24;
    public static final int attrs3Index3 = 3;
    public static final int attrs5Index20 = 20;
    public static final int attrs10Index12 = 12;
    public static final int attrs18Index4 = 4;
    public static final int attrs25Index23 = 23;
    public static final int attrs31Index16 = 16;
    public static final int attrs34Index25 = 25;
    public static final int attrs3Index4 = 4;
    public static final int attrs5Index21 = 21;
    public static final int attrs10Index15 = 15;
    public static final int attrs18Index5 = 5;
    public static final int attrs25Index24 = 24;
    public static final int attrs31Index17 = 17;
    public static final int attrs34Index26 = 26;
    public static final int attrs3Index5 = 5;
    public static final int attrs5Index22 = 22;
    public static final int attrs10Index16 = 16;
    public static final int attrs18Index6 = 6;
    public static final int attrs25Index25 = 25;
    public static final int attrs31Index18 = 18;
    public static final int attrs34Index27 = 27;
    public static final int attrs3Index6 = 6;
    public static final int attrs5Index23 = 23;
    public static final int attrs18Index7 = 7;
    public static final int attrs25Index26 = 26;
    public static final int attrs31Index19 = 19;
    public static final int attrs34Index28 = 28;
    public static final int attrs3Index7 = 7;
    public static final int attrs5Index24 = 24;
    public static final int attrs11Index0 = 0;
    public static final int attrs18Index8 = 8;
    public static final int attrs25Index29 = 29;
    public static final int attrs31Index20 = 20;
    public static final int attrs34Index29 = 29;
    public static final int attrs3Index8 = 8;
    public static final int attrs5Index25 = 25;
    public static final int attrs18Index9 = 9;
    public static final int attrs25Index30 = 30;
    public static final int attrs31Index21 = 21;
    public static final int attrs34Index30 = 30;
    public static final int attrs3Index9 = 9;
    public static final int attrs5Index26 = 26;
    public static final int attrs12Index0 = 0;
    public static final int attrs25Index31 = 31;
    public static final int attrs31Index22 = 22;
    public static final int attrs34Index31 = 31;
    public static final int attrs3Index10 = 10;
    public static final int attrs5Index27 = 27;
    public static final int attrs12Index1 = 1;
    public static final int attrs19Index0 = 0;
    public static final int attrs25Index32 = 32;
    public static final int attrs31Index23 = 23;
    public static final int attrs34Index32 = 32;
    public static final int attrs3Index11 = 11;
    public static final int attrs5Index28 = 28;
    public static final int attrs19Index1 = 1;
    public static final int attrs25Index33 = 33;
    public static final int attrs31Index24 = 24;
    public static final int attrs34Index33 = 33;
    /**
     * Eight entries, with positions 0 to 7 all named; attrs1[attrs1Index3] is 2130968963, an id
     * that attrs10, attrs15, attrs25 and attrs30 also hold at other positions.
     */
    public static final int[] attrs1 = {16842964, 16843919, 16844096, 2130968963, 2130968990, 2130969244, 2130969245,
            2130969543};
    /**
     * Three entries, all named; attrs2[attrs2Index1] is 2130969241.
     */
    public static final int[] attrs2 = {2130969240, 2130969241, 2130969242};
    /**
     * Twelve entries, each named by attrs3Index0 to attrs3Index11; attrs3[attrs3Index6] is
     * 2130969089, the first entry after a run of six lower ids.
     */
    public static final int[] attrs3 = {2130968652, 2130968662, 2130968663, 2130968665, 2130968666, 2130968667,
            2130969089, 2130969090, 2130969311, 2130969373, 2130969742, 2130969743};
    /**
     * Twenty-two entries, but the constants cover only 0 to 20, so the last entry, 2130969491 at
     * position 21, has no name. Position 20 holds 2130969488, which attrs5, attrs10, attrs15,
     * attrs21, attrs25 and attrs34 hold at other positions.
     */
    public static final int[] attrs4 = {16843039, 16843040, 16843840, 2130968660, 2130968674, 2130968675, 2130968676,
            2130968677, 2130968678, 2130968680, 2130968681, 2130968682, 2130969068, 2130969268, 2130969269,
            2130969270, 2130969388, 2130969390, 2130969391, 2130969394, 2130969488, 2130969491};
    /**
     * Forty-two entries, with constants for every position except 38, which holds 2130969491;
     * attrs5Index37 picks 2130969488 and attrs5Index39 picks 2130969499. The same id can sit at
     * different positions in different arrays: 2130969488 is attrs5[37] but attrs21[0]. So an
     * index has meaning only with its own array.
     */
    public static final int[] attrs5 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
            2130968746, 2130968747, 2130968751, 2130968752, 2130968754, 2130968755, 2130968756, 2130968758,
            2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968769, 2130968770,
            2130968771, 2130968773, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794,
            2130968795, 2130968979, 2130969080, 2130969093, 2130969098, 2130969462, 2130969488, 2130969491,
            2130969499, 2130969650, 2130969665};
    /**
     * Seven entries, with positions 0 to 6 all named; 2130969485 and 2130969508 sit here at
     * positions 4 and 6, but at 1 and 2 in attrs16.
     */
    public static final int[] attrs6 = {2130968745, 2130968765, 2130968766, 2130968767, 2130969485, 2130969506,
            2130969508};
    /**
     * Two entries, both named: attrs7Index0 gives 2130968785 and attrs7Index1 gives 2130968788.
     */
    public static final int[] attrs7 = {2130968785, 2130968788};
    /**
     * Three entries, all named; position 1 holds 2130969299, which is also the only entry of
     * attrs26, where attrs26Index0 reaches it.
     */
    public static final int[] attrs8 = {2130968786, 2130969299, 2130969486};
    /**
     * Two entries, both named; position 0 holds 2130968672, which is also the whole of attrs11.
     */
    public static final int[] attrs9 = {2130968672, 2130968673};
    /**
     * Seventeen entries; constants name positions 0 to 12, 15 and 16 but not 13 and 14, which hold
     * 2130969488 and 2130969491. So attrs10Index15 is 15 and picks 2130969499, the entry after
     * that unnamed pair.
     */
    public static final int[] attrs10 = {16842766, 2130968660, 2130968661, 2130968686, 2130968963, 2130968979,
            2130969012, 2130969013, 2130969080, 2130969091, 2130969313, 2130969437, 2130969462, 2130969488,
            2130969491, 2130969499, 2130969737};
    /**
     * A single entry, so attrs11Index0, whose value is 0, is its only valid index.
     */
    public static final int[] attrs11 = {2130968672};
    /**
     * Two entries, with positions 0 and 1 both named.
     */
    public static final int[] attrs12 = {2130969146, 2130969248};
    /**
     * Three entries, all named; attrs13Index2 picks 2130969064, the one entry above the two lower
     * ids.
     */
    public static final int[] attrs13 = {16843017, 16843264, 2130969064};
    /**
     * One entry, reached only by attrs14Index0.
     */
    public static final int[] attrs14 = {16843296};
    /**
     * Twenty-one entries; constants cover 0 to 16, 19 and 20, skipping 17 and 18, which hold
     * 2130969488 and 2130969491. Positions 1 to 4 hold 16843191 to 16843194, the same four ids
     * that open attrs18 at positions 0 to 3.
     */
    public static final int[] attrs15 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968660,
            2130968661, 2130968883, 2130968963, 2130969092, 2130969094, 2130969095, 2130969096, 2130969099,
            2130969100, 2130969462, 2130969488, 2130969491, 2130969545, 2130969546};
    /**
     * Three entries, all named; it shares 2130969485 and 2130969508 with attrs6, but holds them at
     * positions 1 and 2.
     */
    public static final int[] attrs16 = {2130968744, 2130969485, 2130969508};
    /**
     * Ten entries, and the only array whose position 0 has no constant; constants cover 1 to 4 and
     * 6 to 9, so 16843277 at position 0 and 2130969372 at position 5 are unnamed.
     */
    public static final int[] attrs17 = {16843277, 2130968908, 2130968909, 2130968910, 2130968911, 2130969372,
            2130969448, 2130969769, 2130969770, 2130969771};
    /**
     * Ten entries, with every position 0 to 9 named; attrs18Index9 picks 2130969152, which attrs25
     * holds at position 24.
     */
    public static final int[] attrs18 = {16843191, 16843192, 16843193, 16843194, 2130969127, 2130969139, 2130969140,
            2130969147, 2130969148, 2130969152};
    /**
     * Three entries, all named; its first and last entries, 2130968717 and 2130969739, make up the
     * whole of attrs20, so attrs19Index2 and attrs20Index1 pick the same id.
     */
    public static final int[] attrs19 = {2130968717, 2130968737, 2130969739};
    /**
     * Two entries, both named.
     */
    public static final int[] attrs20 = {2130968717, 2130969739};
    /**
     * Two entries, both named: position 0 is 2130969488 and position 1 is 2130969491. attrs10,
     * attrs15, attrs25 and attrs34 also hold this pair side by side, at positions that have no
     * constant.
     */
    public static final int[] attrs21 = {2130969488, 2130969491};
    /**
     * Three entries, all named; it differs from attrs23 only at position 0, so attrs22Index1 and
     * attrs23Index1 both pick 16844159.
     */
    public static final int[] attrs22 = {16843958, 16844159, 2130969247};
    /**
     * Three entries, all named; position 0 holds 16842804, which also opens attrs5 and attrs35.
     */
    public static final int[] attrs23 = {16842804, 16844159, 2130969247};
    /**
     * Three entries, with positions 0 to 2 all named.
     */
    public static final int[] attrs24 = {2130969365, 2130969554, 2130969691};
    /**
     * Thirty-five entries; constants cover 0 to 26 and 29 to 33, leaving 27, 28 and the last
     * position, 34, unnamed. Because 27 and 28 are skipped, attrs25Index29 is 29 and picks
     * 2130969548, not the id that follows 2130969318 at position 26.
     */
    public static final int[] attrs25 = {16842931, 16842964, 16842973, 16843039, 2130968689, 2130968933, 2130968934,
            2130968952, 2130968963, 2130969073, 2130969126, 2130969128, 2130969130, 2130969131, 2130969132,
            2130969133, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145,
            2130969149, 2130969152, 2130969153, 2130969318, 2130969488, 2130969491, 2130969548, 2130969549,
            2130969550, 2130969551, 2130969712};
    /**
     * attrs26, attrs27 and attrs28 each have one entry, and each is reached only through its
     * Index0 constant.
     */
    public static final int[] attrs26 = {2130969299};
    public static final int[] attrs27 = {2130969120};
    public static final int[] attrs28 = {2130968679};
    /**
     * Ten entries, all named, holding 2130968878 to 2130968888 without 2130968883; that id sits in
     * attrs15 at position 8 instead.
     */
    public static final int[] attrs29 = {2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968884,
            2130968885, 2130968886, 2130968887, 2130968888};
    /**
     * Eight entries, all named; position 0 holds 16843039, which is also at attrs4[0], attrs5[4],
     * attrs25[3] and attrs34[2].
     */
    public static final int[] attrs30 = {16843039, 2130968612, 2130968636, 2130968657, 2130968660, 2130968661,
            2130968963, 2130969309};
    /**
     * Twenty-six entries, with every position 0 to 25 named; the ids rise by one up to 2130969594
     * at position 21, then skip 2130969595 and 2130969597, so position 22 holds 2130969596.
     */
    public static final int[] attrs31 = {2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578,
            2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586,
            2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594,
            2130969596, 2130969598, 2130969599, 2130969600};
    /**
     * Sixteen entries; constants name 0 to 10, 12 and 14, leaving 11, 13 and 15 unnamed. So
     * attrs32Index12 picks 2130969052 and attrs32Index14 picks 2130969605.
     */
    public static final int[] attrs32 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130969052, 2130969061, 2130969605, 2130969660};
    /**
     * One entry, reached by attrs33Index0.
     */
    public static final int[] attrs33 = {2130969655};
    /**
     * Sixty-five entries, the largest array; constants cover 0 to 54 and 57 to 64, skipping 55 and
     * 56, which hold 2130969488 and 2130969491. So attrs34Index57 is 57 and picks 2130969531, and
     * attrs34Index64, its last constant, picks the final entry, 2130969560.
     */
    public static final int[] attrs34 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968693, 2130968694,
            2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702,
            2130968703, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968971,
            2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968982, 2130968983, 2130968984,
            2130968985, 2130968986, 2130968987, 2130968988, 2130968991, 2130969075, 2130969076, 2130969077,
            2130969078, 2130969083, 2130969084, 2130969085, 2130969086, 2130969398, 2130969399, 2130969400,
            2130969401, 2130969402, 2130969413, 2130969414, 2130969415, 2130969433, 2130969434, 2130969435,
            2130969488, 2130969491, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969558,
            2130969559, 2130969560};
    /**
     * Three entries, all named; attrs35Index0 picks 16842804, the same id as attrs5[0] and
     * attrs23[0].
     */
    public static final int[] attrs35 = {16842804, 2130968977, 2130968978};
}
