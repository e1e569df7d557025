/*
 * Supplies the carousel pages from a list of JSON ad objects, one page per object, each showing
 * the image at ad_imgurl and opening ad_linkurl when tapped. Pages are recycled: destroyItem puts
 * a removed view on a stack, and instantiateItem takes from it before inflating a new one, binding
 * data through the ViewHolder kept in the view's tag. clear and add edit the list in place, so
 * callers must call notifyDataSetChanged afterwards, as HomePage does.
 */
package com.evdazo.f3.android.module.shellf;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.evdazo.f3.android.corea.manager.Engine;
import com.evdazo.f3.ec606165.android.R;

import java.util.List;
import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe：首页轮播图片适配器
 * 
 */
public class MyPageAdapter extends PagerAdapter {

	/**
	 * Holds page views removed by the ViewPager, each still tagged with its ViewHolder for reuse.
	 */
	private Stack<View> mPageViews = new Stack<View>();
	class ViewHolder {
		View contentView;
		ImageView bgImageView;
	}
	
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	private ImageLoadingListener animateFirstListener;
	private DisplayImageOptions options;

	private Context mContext;
	private List<JSONObject> mCoverList;

	/**
	 * @return the mCoverList
	 */
	public List<JSONObject> getmCoverList() {
		return mCoverList;
	}

	/**
	 * @param mCoverList
	 *            the mCoverList to set
	 */
	public void setmCoverList(List<JSONObject> mCoverList) {
		this.mCoverList = mCoverList;
	}

	public MyPageAdapter() {
		super();
	}

	public MyPageAdapter(Context context, List<JSONObject> coverList) {
		super();
		mContext = context;
		setmCoverList(coverList);
		this.animateFirstListener = new AnimateFirstDisplayListener();
		this.options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.framework_img_loading_430_330)
				// 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.framework_img_loading_430_330)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.framework_img_loading_430_330)
				// 设置图片加载或解码过程中发生错误显示的图片
				.cacheInMemory()
				// 设置下载的图片是否缓存在内存中
				.cacheOnDisc()
				// 设置下载的图片是否缓存在SD卡中
				.build(); // 创建配置过得DisplayImageOption对象
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so identity is enough to match
		// them.
		return view == object;
	}

	/**
	 * 清空
	 */
	public void clear() {
		mCoverList.clear();
	}

	/**
	 * 添加
	 * 
	 * @param jsonObject
	 */
	public void add(JSONObject jsonObject) {
		mCoverList.add(jsonObject);
	}

	@Override
	public int getCount() {
		return getmCoverList().size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View view = (View) object;
		mPageViews.push(view);
		container.removeView(view);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Keeps the position within the list, e.g. position 7 with 5 ads binds ad 2.
		position = position % getmCoverList().size();
		View pageView;
		if (mPageViews.size() > 0) {
			pageView = mPageViews.pop();
		} else {
			pageView = null;
		}
		if (pageView == null) {
			pageView = getPageView(container);
		}
		container.addView(pageView);
		pageView.setVisibility(View.VISIBLE);
		final JSONObject bean = getmCoverList().get(position);
		// Every view here, new or recycled, was made by getPageView, so its tag is always a
		// ViewHolder.
		ViewHolder viewHolder = (ViewHolder) pageView.getTag();
		try {
			// An entry without ad_imgurl throws JSONException, which is logged, and no image load
			// starts for that page.
			String imageUrl = bean.getString("ad_imgurl");
			imageLoader.displayImage(imageUrl, viewHolder.bgImageView,
					options, animateFirstListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		viewHolder.contentView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// optString gives an empty string when the key is absent, so ads without a
					// link do nothing on tap.
					String linkUrl = bean.optString("ad_linkurl");
					if(!TextUtils.isEmpty(linkUrl)){
						Engine.viewUrl(mContext, linkUrl, "");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		return pageView;
	}

	private View getPageView(ViewGroup parentView) {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.module_shellf_cover_item, parentView, false);
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.contentView = view;
		viewHolder.bgImageView = (ImageView) view.findViewById(R.id.bg_imageView);
		view.setTag(viewHolder);
		return view;
	}

	private static class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			// Fades the view in over 1000 ms each time a non-null bitmap is delivered.
			if (loadedImage != null) {
				FadeInBitmapDisplayer.animate(view, 1000);
			}
		}
	}
}
