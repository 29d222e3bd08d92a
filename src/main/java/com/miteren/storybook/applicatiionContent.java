/*
 * Plain holder for one story: its title, the base name for page images and sounds, and its page
 * count; MainActivity fills it from XML and DisplayLogic reads it.
 */
package com.miteren.storybook;

public class applicatiionContent {
	
	String title,ImageName;
	int totalImages;
	public String getImageName() {
		return ImageName;
	}
	public String getTitle() {
		return title;
	}
	public int getTotalImages() {
		return totalImages;
	}
	public void setImageName(String imageName) {
		ImageName = imageName;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTotalImages(int totalImages) {
		this.totalImages = totalImages;
	}
	

}
