/*
 * Static state shared between activities: the parsed stories and the paid flag.
 */
package com.miteren.storybook;

import java.util.ArrayList;

public class Global {

	public static ArrayList<applicatiionContent> myContent=new ArrayList<applicatiionContent>();
	public static boolean isPaid=false;
	
}
