/*
 * Binds Document beans to item_document rows. Each row gets an icon chosen from the document's
 * type constant, and folder rows also show a child count after the name.
 */
package com.pelvenix.acm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvenix.acm.activity.R;
import com.pelvenix.acm.bean.Document;
import com.pelvenix.acm.constants.Constants;

import java.util.List;

/**
 * 类描述：文档类型适配器
 * 
 */
public class DocumentAdapter extends BaseAdapter {

    private List<Document> documents;
    private LayoutInflater inflater;

    public DocumentAdapter(Context context, List<Document> documents) {
        this.documents = documents;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list shows no rows.
        if (documents == null) {
            return 0;
        } else {
            return documents.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the Document at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = new ViewHolder();
        Document document = documents.get(position);
        // A new row is inflated on every call, and convertView is ignored.
        convertView = inflater.inflate(R.layout.item_document, null);
        vh.tv_doc_name = (TextView) convertView
                .findViewById(R.id.tv_doc_name);
        vh.tv_icon = (TextView) convertView
                .findViewById(R.id.iv_icon);
        vh.tv_child = (TextView) convertView.findViewById(R.id.tv_child);
        // Unlike the other adapters here, the row's tag is the Document itself rather than the
        // ViewHolder, so code that holds the row view can read the document back from it.
        convertView.setTag(document);

        setDocmentIcon(document.getType(), vh.tv_icon);
        vh.tv_doc_name.setText(document.getName());
        // Only directories show a count; for example, a folder with 5 children shows "(5)". Other
        // rows leave tv_child as the layout defines it.
        if (document.getType() == Constants.TYPE_DOC_DIRECTORY) {
            vh.tv_child.setText("(" + document.getChild() + ")");
        }
        return convertView;
    }

    /**
     * @param formatType 格式类型 0--文件夹；1--音频文件；2--视频文件；3--图片文件；4--文本文件；5--安装包；
     * @param tv_icon    显示图标的控件
     */
    public void setDocmentIcon(int formatType, TextView tv_icon) {
        // Each known type sets one drawable as the background. A type that matches no case leaves
        // the icon's background unchanged.
        switch (formatType) {
            case Constants.TYPE_DOC_DIRECTORY:
                tv_icon.setBackgroundResource(R.drawable.icon_folder);
                break;
            case Constants.TYPE_DOC_AUDIO:
                tv_icon.setBackgroundResource(R.drawable.icon_audio);
                break;
            case Constants.TYPE_DOC_VIDEO:
                tv_icon.setBackgroundResource(R.drawable.icon_video);
                break;
            case Constants.TYPE_DOC_PICTURE:
                tv_icon.setBackgroundResource(R.drawable.icon_picture);
                break;
            case Constants.TYPE_DOC_TEXT:
                tv_icon.setBackgroundResource(R.drawable.icon_text);
                break;
            case Constants.TYPE_DOC_APK:
                tv_icon.setBackgroundResource(R.drawable.icon_apk);
                break;
            default:
                break;
        }
    }

    private class ViewHolder {
        public TextView tv_doc_name;
        public TextView tv_icon;
        public TextView tv_child;
    }
}
