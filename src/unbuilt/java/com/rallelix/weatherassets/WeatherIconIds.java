/*
 * Holds a fixed table of 206 integer values that other code reads by field name; the class
 * contains no logic. The fields fall into groups by name: eight gust and eight wind fields, three
 * parallel sets of 31 d fields and three of 31 n fields that share the same three-digit suffixes,
 * one dxxx field and three legend fields. Code that picks a field from a suffix or a direction
 * must stay within the names listed here.
 */
package com.rallelix.weatherassets;

/**
 * Because the class is abstract it cannot be instantiated, so all access goes through the static
 * fields. The fields are not final, which means they are not compile-time constants: any code can
 * reassign them at runtime, and they cannot serve as switch case labels.
 */
public abstract class WeatherIconIds {
    /**
     * Eight gust fields with suffixes from 0 to 315 in steps of 45. Their values do not rise with
     * the suffix: gust45 and gust90 hold the two largest, so no field can be computed from another
     * by adding an offset.
     */
    public static int gust0 = 2131231135;
    public static int gust45 = 2131231141;
    public static int gust90 = 2131231142;
    public static int gust135 = 2131231136;
    public static int gust180 = 2131231137;
    public static int gust225 = 2131231138;
    public static int gust270 = 2131231139;
    public static int gust315 = 2131231140;

    /**
     * The eight wind fields use the same suffixes as the gust group, so a name built from a suffix
     * works for both. Their values follow the same order, with wind45 and wind90 the highest.
     */
    public static int wind0 = 2131231680;
    public static int wind45 = 2131231692;
    public static int wind90 = 2131231694;
    public static int wind135 = 2131231682;
    public static int wind180 = 2131231684;
    public static int wind225 = 2131231686;
    public static int wind270 = 2131231688;
    public static int wind315 = 2131231690;

    /**
     * The 31 plain d fields. The suffixes have gaps, for example 230 and 330 do not exist, so code
     * that builds a name from parts may only produce suffixes listed here. The same 31 suffixes
     * repeat in the b and c sets and in the three n sets.
     */
    public static int d000 = 2131230917;
    public static int d100 = 2131230920;
    public static int d200 = 2131230923;
    public static int d210 = 2131230926;
    public static int d211 = 2131230929;
    public static int d212 = 2131230932;
    public static int d220 = 2131230935;
    public static int d221 = 2131230938;
    public static int d222 = 2131230941;
    public static int d240 = 2131230944;
    public static int d300 = 2131230947;
    public static int d310 = 2131230950;
    public static int d311 = 2131230953;
    public static int d312 = 2131230956;
    public static int d320 = 2131230959;
    public static int d321 = 2131230962;
    public static int d322 = 2131230965;
    public static int d340 = 2131230968;
    public static int d400 = 2131230971;
    public static int d410 = 2131230974;
    public static int d411 = 2131230977;
    public static int d412 = 2131230980;
    public static int d420 = 2131230983;
    public static int d421 = 2131230986;
    public static int d422 = 2131230989;
    public static int d430 = 2131230992;
    public static int d431 = 2131230995;
    public static int d432 = 2131230998;
    public static int d440 = 2131231001;
    public static int d500 = 2131231004;
    public static int d600 = 2131231007;

    /**
     * The b variants of the d fields. For each suffix, the plain, b and c fields hold three
     * consecutive values with the plain one lowest: d000 is one below d000b, which is one below
     * d000c. No arithmetic in this class relies on that layout.
     */
    public static int d000b = 2131230918;
    public static int d100b = 2131230921;
    public static int d200b = 2131230924;
    public static int d210b = 2131230927;
    public static int d211b = 2131230930;
    public static int d212b = 2131230933;
    public static int d220b = 2131230936;
    public static int d221b = 2131230939;
    public static int d222b = 2131230942;
    public static int d240b = 2131230945;
    public static int d300b = 2131230948;
    public static int d310b = 2131230951;
    public static int d311b = 2131230954;
    public static int d312b = 2131230957;
    public static int d320b = 2131230960;
    public static int d321b = 2131230963;
    public static int d322b = 2131230966;
    public static int d340b = 2131230969;
    public static int d400b = 2131230972;
    public static int d410b = 2131230975;
    public static int d411b = 2131230978;
    public static int d412b = 2131230981;
    public static int d420b = 2131230984;
    public static int d421b = 2131230987;
    public static int d422b = 2131230990;
    public static int d430b = 2131230993;
    public static int d431b = 2131230996;
    public static int d432b = 2131230999;
    public static int d440b = 2131231002;
    public static int d500b = 2131231005;
    public static int d600b = 2131231008;

    /**
     * The c variants complete the d family; every suffix in the plain set also appears here and in
     * the b set, so a suffix valid in one d set is valid in all three.
     */
    public static int d000c = 2131230919;
    public static int d100c = 2131230922;
    public static int d200c = 2131230925;
    public static int d210c = 2131230928;
    public static int d211c = 2131230931;
    public static int d212c = 2131230934;
    public static int d220c = 2131230937;
    public static int d221c = 2131230940;
    public static int d222c = 2131230943;
    public static int d240c = 2131230946;
    public static int d300c = 2131230949;
    public static int d310c = 2131230952;
    public static int d311c = 2131230955;
    public static int d312c = 2131230958;
    public static int d320c = 2131230961;
    public static int d321c = 2131230964;
    public static int d322c = 2131230967;
    public static int d340c = 2131230970;
    public static int d400c = 2131230973;
    public static int d410c = 2131230976;
    public static int d411c = 2131230979;
    public static int d412c = 2131230982;
    public static int d420c = 2131230985;
    public static int d421c = 2131230988;
    public static int d422c = 2131230991;
    public static int d430c = 2131230994;
    public static int d431c = 2131230997;
    public static int d432c = 2131231000;
    public static int d440c = 2131231003;
    public static int d500c = 2131231006;
    public static int d600c = 2131231009;

    /**
     * dxxx sits outside the three-digit suffix scheme and has no b or c variant.
     */
    public static int dxxx = 2131231018;

    /**
     * The 31 plain n fields match the d suffixes one for one, so moving between the d and n
     * families changes only the leading letter of the name.
     */
    public static int n000 = 2131231544;
    public static int n100 = 2131231547;
    public static int n200 = 2131231550;
    public static int n210 = 2131231553;
    public static int n211 = 2131231556;
    public static int n212 = 2131231559;
    public static int n220 = 2131231562;
    public static int n221 = 2131231565;
    public static int n222 = 2131231568;
    public static int n240 = 2131231571;
    public static int n300 = 2131231574;
    public static int n310 = 2131231577;
    public static int n311 = 2131231580;
    public static int n312 = 2131231583;
    public static int n320 = 2131231586;
    public static int n321 = 2131231589;
    public static int n322 = 2131231592;
    public static int n340 = 2131231595;
    public static int n400 = 2131231598;
    public static int n410 = 2131231601;
    public static int n411 = 2131231604;
    public static int n412 = 2131231607;
    public static int n420 = 2131231610;
    public static int n421 = 2131231613;
    public static int n422 = 2131231616;
    public static int n430 = 2131231619;
    public static int n431 = 2131231622;
    public static int n432 = 2131231625;
    public static int n440 = 2131231628;
    public static int n500 = 2131231631;
    public static int n600 = 2131231634;

    /**
     * The b variants of the n fields; as in the d family, each plain, b and c triple holds
     * consecutive values.
     */
    public static int n000b = 2131231545;
    public static int n100b = 2131231548;
    public static int n200b = 2131231551;
    public static int n210b = 2131231554;
    public static int n211b = 2131231557;
    public static int n212b = 2131231560;
    public static int n220b = 2131231563;
    public static int n221b = 2131231566;
    public static int n222b = 2131231569;
    public static int n240b = 2131231572;
    public static int n300b = 2131231575;
    public static int n310b = 2131231578;
    public static int n311b = 2131231581;
    public static int n312b = 2131231584;
    public static int n320b = 2131231587;
    public static int n321b = 2131231590;
    public static int n322b = 2131231593;
    public static int n340b = 2131231596;
    public static int n400b = 2131231599;
    public static int n410b = 2131231602;
    public static int n411b = 2131231605;
    public static int n412b = 2131231608;
    public static int n420b = 2131231611;
    public static int n421b = 2131231614;
    public static int n422b = 2131231617;
    public static int n430b = 2131231620;
    public static int n431b = 2131231623;
    public static int n432b = 2131231626;
    public static int n440b = 2131231629;
    public static int n500b = 2131231632;
    public static int n600b = 2131231635;

    /**
     * The c variants of the n fields. The n family has no counterpart to dxxx, so code that swaps
     * the leading d for n cannot apply that swap to dxxx.
     */
    public static int n000c = 2131231546;
    public static int n100c = 2131231549;
    public static int n200c = 2131231552;
    public static int n210c = 2131231555;
    public static int n211c = 2131231558;
    public static int n212c = 2131231561;
    public static int n220c = 2131231564;
    public static int n221c = 2131231567;
    public static int n222c = 2131231570;
    public static int n240c = 2131231573;
    public static int n300c = 2131231576;
    public static int n310c = 2131231579;
    public static int n311c = 2131231582;
    public static int n312c = 2131231585;
    public static int n320c = 2131231588;
    public static int n321c = 2131231591;
    public static int n322c = 2131231594;
    public static int n340c = 2131231597;
    public static int n400c = 2131231600;
    public static int n410c = 2131231603;
    public static int n411c = 2131231606;
    public static int n412c = 2131231609;
    public static int n420c = 2131231612;
    public static int n421c = 2131231615;
    public static int n422c = 2131231618;
    public static int n430c = 2131231621;
    public static int n431c = 2131231624;
    public static int n432c = 2131231627;
    public static int n440c = 2131231630;
    public static int n500c = 2131231633;
    public static int n600c = 2131231636;

    /**
     * The three legend fields follow no suffix scheme and have no b or c variants.
     */
    public static int legend_rain = 2131231419;
    public static int legend_snow = 2131231421;
    public static int legend_sleet = 2131231420;
}
