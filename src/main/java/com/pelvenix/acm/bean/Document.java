package com.pelvenix.acm.bean;

import com.pelvenix.acm.constants.Constants;

/**
 * 文件对象
 * 
 */

public class Document {
	String TAG="Document    ";
	private String name,path,modifyDate,size;
	private int type;//1-音频;2-视频;3-图片;4-文本;5-安装包;6-未知文件
	private int child=0;
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the path
	 */
	public String getPath() {
		return path;
	}
	/**
	 * @param path the path to set
	 */
	public void setPath(String path) {
		this.path = path;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * @return the child
	 */
	public int getChild() {
		return child;
	}
	/**
	 * @param child the child to set
	 */
	public void setChild(int child) {
		this.child = child;
	}
	/**
	 * @return the size
	 */
	public String getSize() {
		return size;
	}
	/**
	 * @param size the size to set
	 */
	public void setSize(long size) {
		// The string is cut one digit after the point, so the value is truncated, not rounded. For
		// example, 1536 gives "1.5KB" and 3000000 gives "2.8MB" (2.86…). Zero gives "0MB".
		if(size!=0){
			String s_size;
			int loc;
			if(size<1048576){
				s_size=java.math.BigDecimal.valueOf(size*1.0/1024).toPlainString();
				loc=s_size.indexOf('.');
				if(loc>0){
					s_size=s_size.substring(0, loc+2);
				}
				this.size=s_size+"KB";
			}
			else{
				s_size=(size*1.0/(1024*1024))+"";
				loc=s_size.indexOf('.');
				if(loc>0){
					s_size=s_size.substring(0, loc+2);
				}
				this.size=s_size+"MB";
			}

		}	
		else{
			this.size="0MB";
		}		
	}

	public int setTypeByName(){
	    String suffix="",types="";
	    // The default is 6. A null name, a name without a dot or a name ending in a dot keeps it.
	    type=Constants.TYPE_DOC_UNKNOW;
		if(name!=null){
			if(name.lastIndexOf('.')>=0){
				suffix=name.substring(name.lastIndexOf('.')+1,name.length());
			}
			if((suffix!=null)&&!"".equals(suffix)){	
				suffix=suffix.toLowerCase();
			    types=".jpg.png.jpeg.gif.bmp";//图片格式
				// The suffix is looked up as a whole entry of the dot-joined list. The lists are tried
				// in this order, and the first list containing the suffix decides the type.
				if((types+".").indexOf("."+suffix+".")>=0){
					type=Constants.TYPE_DOC_PICTURE;
					return type;
				}
			    types=".avi.mpg.mpeg.mpe.m1v.m2v.mpv2.mp2v.dat.ts.tp.tpr.pva.pss.mp4.m4v.m4p.m4b.3gp.3gpp.3g2.3gp2.ogg.mov.qt.amr.rm.ram.rmvb.rpm";//视频格式
				if((types+".").indexOf("."+suffix+".")>=0){
					type=Constants.TYPE_DOC_VIDEO;
					return type;
				}
			    types=".mp3.wav.mid.wma";//音频格式
				if((types+".").indexOf("."+suffix+".")>=0){
					type=Constants.TYPE_DOC_AUDIO;
					return type;
				}
			    types=".txt.doc.rtf.docx.odt.docm.dotx.dotm.dot.pdf.xps.mht.mhtml.htm.html.xml.odt.wtf";//文本格式
				if((types+".").indexOf("."+suffix+".")>=0){
					type=Constants.TYPE_DOC_TEXT;
					return type;
				}
				if(suffix.equals("apk")){
					type=Constants.TYPE_DOC_APK;
					return type;
				}
			}
		}
	    return type;
	}
}
