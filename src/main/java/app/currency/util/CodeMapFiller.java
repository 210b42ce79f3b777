/*
 * Puts four code-to-resource-id pairs into map. Each id comes before its code in the arguments,
 * and a repeated code keeps the last id.
 */
package app.currency.util;

import java.util.HashMap;

public class CodeMapFiller {
    public static void fill(int res1, HashMap<String, Integer> map, String code1, int res2, String code2,
                            int res3, String code3, int res4, String code4) {
        map.put(code1, res1);
        map.put(code2, res2);
        map.put(code3, res3);
        map.put(code4, res4);
    }
}
