package vip;

/**
 * Exists only to fix the type argument to String; it adds no members.
 */
public final class StringTypeToken extends s.e_2<String> {
}
