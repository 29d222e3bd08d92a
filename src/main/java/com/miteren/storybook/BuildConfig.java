package com.miteren.storybook;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
