/*
 * Gson TypeToken subclass that captures String as its generic type argument, readable at runtime.
 */
package vip;

public final class StringTypeToken extends com.google.gson.reflect.TypeToken<String> {
}
