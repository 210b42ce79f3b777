/*
 * Joins three strings, in the given order, into a single string.
 */
package app.text;

public final class TextConcat {
    public static String concat(String str1,String str2,String str3){
        return str1+str2+str3;
    }
}
