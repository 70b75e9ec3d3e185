package app.common.base;

/**
 * Base of the static helper classes (IntParser); it holds no members of its own.
 */
public abstract class BaseUtils {
}
