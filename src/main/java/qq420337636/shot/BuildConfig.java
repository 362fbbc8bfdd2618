package qq420337636.shot;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {

	public final static boolean DEBUG = Boolean.parseBoolean("true");
}
