/*
 * Plain data holder for a channel, with public fields set directly and a constructor that fills
 * only name and image.
 */
package com.pelvenix.acm.bean;

public class Channel {
	public String id;
	public String name;
	public String image;
	public String apiKey; // 访问API服务的key
	public String channelId;
	public String dataChannelId;
	public String type; // video或image或video/image窗口是播放视频还是显示图片或者都可以
	public String data; // video用来盛放MRL，image用来盛放图片地址
	
	public Channel() {	
	}
	
	public Channel(String name, String image) {
		this.name = name;
		this.image = image;
	}
}
