/*
 * Activity subclass with no members, so it adds no behaviour.
 */
package com.miteren.storybook;

import android.app.Activity;

public class addWhril extends Activity {

}
