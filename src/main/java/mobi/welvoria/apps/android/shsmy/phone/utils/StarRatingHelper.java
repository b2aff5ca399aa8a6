/*
 * Turns a numeric score string into a row of five star images inside a LinearLayout. The layout is
 * cleared, then red, half-red and grey star views are inflated and added from left to right. A
 * score at or below 0 shows five grey stars, one at or above 5 shows five red stars, and anything
 * between is split by its whole part.
 */
package mobi.welvoria.apps.android.shsmy.phone.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * Helper 显示星级评价
 */
public final class StarRatingHelper {

	/**
	 * 根据分数设置星级
	 * 
	 * @param llStar
	 *            星星
	 * @param scoreNo
	 *            分数
	 * @param context
	 *            用于加载布局和图片的Activity
	 */
	public static void setStarRating(LinearLayout llStar, String scoreNo,
			Activity context) {
		// A non-numeric string throws NumberFormatException before the layout is cleared, so the
		// old stars stay in place.
		double score = Double.valueOf(scoreNo);
		// Clearing first lets the method run again on the same layout without stacking stars.
		llStar.removeAllViews();
		// A NaN score matches none of the branches and leaves the layout empty.
		if (score <= 0) {
			for (int i = 0; i < 5; i++) {
				// Inflating with a null parent means the layout parameters of the XML root are not
				// applied.
				View view = LayoutInflater.from(context).inflate(
						R.layout.star_img_linelayout, null);

				ImageView imgScore = (ImageView) view
						.findViewById(R.id.imgScoreType);
				Drawable drawable = context.getResources().getDrawable(
						R.drawable.icon_star_grey);
				imgScore.setImageDrawable(drawable);

				llStar.addView(view);
			}
		} else if (score >= 5) {

			for (int i = 0; i < 5; i++) {

				View view = LayoutInflater.from(context).inflate(
						R.layout.star_img_linelayout, null);
				ImageView imgScore = (ImageView) view
						.findViewById(R.id.imgScoreType);

				Drawable drawable = context.getResources().getDrawable(
						R.drawable.icon_star_red);
				imgScore.setImageDrawable(drawable);

				llStar.addView(view);
			}
		} else if (score > 0 && score < 5) {
			View view;
			int result = (int) Math.floor(score);
			int normalcount = 0;
			if (result == score) { // 正好是整数
				normalcount = 5 - result;
			} else {
				// A fractional score gives one grey star fewer because the half star takes that
				// slot, keeping the total at five.
				normalcount = 4 - result;

			}
			for (int i = 0; i < result; i++) {

				view = LayoutInflater.from(context).inflate(
						R.layout.star_img_linelayout, null);
				ImageView imgScore = (ImageView) view
						.findViewById(R.id.imgScoreType);
				Drawable drawable = context.getResources().getDrawable(
						R.drawable.icon_star_red);
				imgScore.setImageDrawable(drawable);

				llStar.addView(view);
			}

			// The half star goes between the red and grey stars, so the row reads left to right
			// from high to low.
			if (result != score) {
				view = LayoutInflater.from(context).inflate(
						R.layout.star_img_linelayout, null);
				ImageView imgScore = (ImageView) view
						.findViewById(R.id.imgScoreType);

				Drawable drawable = context.getResources().getDrawable(
						R.drawable.icon_star_half_red);
				imgScore.setImageDrawable(drawable);

				llStar.addView(view);
			}
			for (int i = 0; i < normalcount; i++) {
				view = LayoutInflater.from(context).inflate(
						R.layout.star_img_linelayout, null);
				ImageView imgScore = (ImageView) view
						.findViewById(R.id.imgScoreType);

				Drawable drawable = context.getResources().getDrawable(
						R.drawable.icon_star_grey);
				imgScore.setImageDrawable(drawable);

				llStar.addView(view);
			}
		}
	}
}
