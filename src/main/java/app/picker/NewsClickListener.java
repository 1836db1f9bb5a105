/*
 * Single-callback interface that receives a NewsItem through onNewsSelected.
 */
package app.picker;

import app.lottery.model.NewsItem;

/**
 * 新闻项点击监听器
 */
public interface NewsClickListener {
  void onNewsSelected(NewsItem newsItem);
}
