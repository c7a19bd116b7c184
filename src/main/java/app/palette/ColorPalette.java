/*
 * Holds a fixed set of opaque ARGB color ints as public static fields, each parsed once from a
 * six-digit hex string by Color.parseColor when the class is first initialized. Callers read the
 * fields directly by name. The fields are not final, so any code can reassign one, and every later
 * reader then sees the new value. Many hex strings appear more than once, so distinct fields often
 * hold identical ints.
 */
package app.palette;

import android.graphics.Color;

/**
 * Only static members are declared, so instances made through the implicit constructor carry no
 * state; every field belongs to the class and is shared by all code that reads it.
 */
public final class ColorPalette {
    /**
     * Color.parseColor turns a "#RRGGBB" string into an ARGB int with alpha set to 0xFF, so this
     * field becomes 0xFFECFFAD, which is negative as a signed Java int; code that compares or
     * sorts these as plain ints must expect the sign. A string parseColor cannot read throws
     * IllegalArgumentException during class initialization, which surfaces as
     * ExceptionInInitializerError on first access to any field.
     */
    public static int paletteColor1 = Color.parseColor("#ECFFAD");
    /**
     * Parsed from the same string as paletteColor1, so the two ints are equal and an equality
     * check cannot tell which field a color came from.
     */
    public static int paletteColor2 = Color.parseColor("#ECFFAD");
    public static int paletteColor3 = Color.parseColor("#7DFFF7");
    public static int paletteColor4 = Color.parseColor("#FAFFFF");
    public static int paletteColor5 = Color.parseColor("#22FEF2");
    /**
     * The same value is parsed again for paletteColor60 and paletteColor96; likewise
     * paletteColor6's value recurs at paletteColor23, 48 and 81, and paletteColor7's at 25, 50 and
     * 83.
     */
    public static int paletteColor6 = Color.parseColor("#F57D1E");
    public static int paletteColor7 = Color.parseColor("#670EE3");
    public static int paletteColor8 = Color.parseColor("#F9D4FE");
    public static int paletteColor9 = Color.parseColor("#883BFF");
    public static int paletteColor10 = Color.parseColor("#EF1826");
    public static int paletteColor11 = Color.parseColor("#2636EE");
    public static int paletteColor12 = Color.parseColor("#D7FE46");
    public static int paletteColor13 = Color.parseColor("#53FF34");
    public static int paletteColor14 = Color.parseColor("#FF34E1");
    public static int paletteColor15 = Color.parseColor("#DEE71B");
    public static int paletteColor16 = Color.parseColor("#4FFC57");
    public static int paletteColor17 = Color.parseColor("#E6951F");
    public static int paletteColor18 = Color.parseColor("#07F9E3");
    public static int paletteColor19 = Color.parseColor("#D6298F");
    public static int paletteColor20 = Color.parseColor("#865DFF");
    public static int paletteColor21 = Color.parseColor("#E384FF");
    public static int paletteColor22 = Color.parseColor("#89375F");
    /**
     * Equal to paletteColor10, paletteColor56 and paletteColor91. Each field holds its own
     * primitive int, so reassigning one of them at run time leaves the others unchanged.
     */
    public static int paletteColor23 = Color.parseColor("#F57D1E");
    public static int paletteColor24 = Color.parseColor("#AD4583");
    public static int paletteColor25 = Color.parseColor("#670EE3");
    public static int paletteColor26 = Color.parseColor("#F9D4FE");
    public static int paletteColor27 = Color.parseColor("#883BFF");
    public static int paletteColor28 = Color.parseColor("#E11299");
    public static int paletteColor29 = Color.parseColor("#EF1826");
    public static int paletteColor30 = Color.parseColor("#93267E");
    public static int paletteColor31 = Color.parseColor("#2636EE");
    public static int paletteColor32 = Color.parseColor("#159895");
    public static int paletteColor33 = Color.parseColor("#69C81C");
    public static int paletteColor34 = Color.parseColor("#88F175");
    public static int paletteColor35 = Color.parseColor("#FF34E1");
    public static int paletteColor36 = Color.parseColor("#D148BD");
    public static int paletteColor37 = Color.parseColor("#DEE71B");
    public static int paletteColor38 = Color.parseColor("#4FFC57");
    public static int paletteColor39 = Color.parseColor("#539165");
    public static int paletteColor40 = Color.parseColor("#E6951F");
    public static int paletteColor41 = Color.parseColor("#07F9E3");
    public static int paletteColor42 = Color.parseColor("#5037E0");
    public static int paletteColor43 = Color.parseColor("#D6298F");
    /**
     * Every run of repeated values in this class is independent; looking a color up by value, such
     * as this one, can match up to four different fields.
     */
    public static int paletteColor44 = Color.parseColor("#00FFAB");
    public static int paletteColor45 = Color.parseColor("#A149FA");
    public static int paletteColor46 = Color.parseColor("#FF6B6B");
    public static int paletteColor47 = Color.parseColor("#ED3584");
    /**
     * Repeats paletteColor45's value, so a lookup by value cannot distinguish the two fields.
     */
    public static int paletteColor48 = Color.parseColor("#F57D1E");
    public static int paletteColor49 = Color.parseColor("#AD4583");
    public static int paletteColor50 = Color.parseColor("#670EE3");
    public static int paletteColor51 = Color.parseColor("#6FCC93");
    public static int paletteColor52 = Color.parseColor("#F9D4FE");
    public static int paletteColor53 = Color.parseColor("#883BFF");
    public static int paletteColor54 = Color.parseColor("#A149FA");
    public static int paletteColor55 = Color.parseColor("#9B3675");
    public static int paletteColor56 = Color.parseColor("#EF1826");
    public static int paletteColor57 = Color.parseColor("#93267E");
    public static int paletteColor58 = Color.parseColor("#FDBAF8");
    public static int paletteColor59 = Color.parseColor("#2636EE");
    public static int paletteColor60 = Color.parseColor("#D7FE46");
    public static int paletteColor61 = Color.parseColor("#3EC70B");
    public static int paletteColor62 = Color.parseColor("#53FF34");
    public static int paletteColor63 = Color.parseColor("#9AE66E");
    public static int paletteColor64 = Color.parseColor("#FF34E1");
    public static int paletteColor65 = Color.parseColor("#F34024");
    public static int paletteColor66 = Color.parseColor("#D6588E");
    public static int paletteColor67 = Color.parseColor("#DEE71B");
    public static int paletteColor68 = Color.parseColor("#4FFC57");
    public static int paletteColor69 = Color.parseColor("#A9BD35");
    public static int paletteColor70 = Color.parseColor("#F6F078");
    public static int paletteColor71 = Color.parseColor("#5D13E7");
    public static int paletteColor72 = Color.parseColor("#07F9E3");
    public static int paletteColor73 = Color.parseColor("#847CB2");
    public static int paletteColor74 = Color.parseColor("#D6298F");
    public static int paletteColor75 = Color.parseColor("#22EAAA");
    public static int paletteColor76 = Color.parseColor("#442D7C");
    public static int paletteColor77 = Color.parseColor("#22FEF2");
    public static int paletteColor78 = Color.parseColor("#4E90A4");
    public static int paletteColor79 = Color.parseColor("#F37EF9");
    public static int paletteColor80 = Color.parseColor("#7DD87D");
    public static int paletteColor81 = Color.parseColor("#F57D1E");
    public static int paletteColor82 = Color.parseColor("#AD4583");
    /**
     * Same string and therefore same int as paletteColor79.
     */
    public static int paletteColor83 = Color.parseColor("#670EE3");
    public static int paletteColor84 = Color.parseColor("#94DD4D");
    public static int paletteColor85 = Color.parseColor("#0098EF");
    public static int paletteColor86 = Color.parseColor("#F9D4FE");
    public static int paletteColor87 = Color.parseColor("#883BFF");
    public static int paletteColor88 = Color.parseColor("#86F3B8");
    public static int paletteColor89 = Color.parseColor("#F37EF9");
    public static int paletteColor90 = Color.parseColor("#413D65");
    public static int paletteColor91 = Color.parseColor("#EF1826");
    public static int paletteColor92 = Color.parseColor("#93267E");
    public static int paletteColor93 = Color.parseColor("#2636EE");
    /**
     * Like every field here, it is evaluated once per class initialization; later edits to the hex
     * literal take effect only when the class is loaded again.
     */
    public static int paletteColor94 = Color.parseColor("#307470");
    public static int paletteColor95 = Color.parseColor("#9AE17B");
    public static int paletteColor96 = Color.parseColor("#D7FE46");
    public static int paletteColor97 = Color.parseColor("#54A412");
    public static int paletteColor98 = Color.parseColor("#B0EAA6");
    public static int paletteColor99 = Color.parseColor("#FF8B13");
    public static int paletteColor100 = Color.parseColor("#540375");
    /**
     * Matches paletteColor69, and paletteColor112 below likewise matches paletteColor73, so each
     * pair yields equal ints.
     */
    public static int paletteColor101 = Color.parseColor("#FF34E1");
    public static int paletteColor102 = Color.parseColor("#EF8D7E");
    public static int paletteColor103 = Color.parseColor("#E11299");
    public static int paletteColor104 = Color.parseColor("#7F167F");
    public static int paletteColor105 = Color.parseColor("#DEE71B");
    public static int paletteColor106 = Color.parseColor("#4FFC57");
    public static int paletteColor107 = Color.parseColor("#A9BD35");
    public static int paletteColor108 = Color.parseColor("#E6951F");
    public static int paletteColor109 = Color.parseColor("#CF4DCE");
    public static int paletteColor110 = Color.parseColor("#810955");
    public static int paletteColor111 = Color.parseColor("#07F9E3");
    public static int paletteColor112 = Color.parseColor("#847CB2");
    public static int paletteColor113 = Color.parseColor("#D6298F");
    public static int paletteColor114 = Color.parseColor("#FF6FB5");
    /**
     * As the last static initializer, this runs after every earlier field has been parsed; the JVM
     * marks the class initialized only after it completes, and holds other threads that first
     * touch the class until then.
     */
    public static int paletteColor115 = Color.parseColor("#D22779");
}
