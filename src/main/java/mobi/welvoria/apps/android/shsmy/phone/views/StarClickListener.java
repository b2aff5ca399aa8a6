/*
 * Rating logic for ContentDialog's five stars, kept entirely in view tags. A star tagged
 * fullStarTag counts as its own number, one tagged halfStarTag counts half a point less, and a
 * null tag marks a star that is not the chosen one. On each click the listener matches the view id
 * to a star and takes the score from that star's number and old tag. It then repaints every star,
 * with red below the choice, the chosen star full or half, and grey above, and sets every other
 * star's tag to null. Only the last star clicked decides the value written to the dialog.
 */
package mobi.welvoria.apps.android.shsmy.phone.views;

import android.util.Log;
import android.view.View;

import java.text.DecimalFormat;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class StarClickListener implements View.OnClickListener {

	/**
	 * Dialog whose star views, tag values and score field this listener reads and writes.
	 */
	final ContentDialog dialog;

	StarClickListener(ContentDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// Stays 0.0 if the view matches no star id, so the dialog's score then becomes "0.0".
		Double score = 0.0;
		// The pattern always prints one decimal, e.g. 3.0 as "3.0" and 2.5 as "2.5", using the
		// default locale's decimal separator.
		DecimalFormat format = new DecimalFormat("0.0");
		// Star tags are set here only to String values or null, so the cast expects nothing else
		// to tag these views.
		String tag = (String) view.getTag();
		// Stars are told apart by id, so the five layout ids must differ; the first match wins.
		if (view.getId() == dialog.firstStar.getId()) {
			if (tag != null) {
				// A star that is already full drops to half when clicked again: the first star at
				// 1.0 clicked again gives 0.5.
				if (tag.equalsIgnoreCase(dialog.fullStarTag)) {
					score = 0.5;
					// With the tag values ContentDialog sets, this test is false and the next one
					// true, so the star gets the half-red image.
					if (dialog.halfStarTag.equalsIgnoreCase(dialog.fullStarTag)) {
						dialog.firstStar.setBackgroundResource(R.drawable.icon_star_red);
					} else if (dialog.halfStarTag.equalsIgnoreCase(dialog.halfStarTag)) {
						dialog.firstStar.setBackgroundResource(R.drawable.icon_star_half_red);
					}
					// The half tag sends the next click on this star into the else branch, which
					// makes it full again, so repeated clicks alternate between full and half.
					dialog.firstStar.setTag(dialog.halfStarTag);
					// Stars above the choice are greyed and untagged so that each counts as
					// unchosen on its next click.
					dialog.secondStar.setBackgroundResource(R.drawable.icon_star_grey);
					dialog.secondStar.setTag(null);
					dialog.thirdStar.setBackgroundResource(R.drawable.icon_star_grey);
					dialog.thirdStar.setTag(null);
					dialog.fourthStar.setBackgroundResource(R.drawable.icon_star_grey);
					dialog.fourthStar.setTag(null);
					dialog.fifthStar.setBackgroundResource(R.drawable.icon_star_grey);
					dialog.fifthStar.setTag(null);
				} else {
					// The tag here is halfStarTag, so the star returns to full: 0.5 clicked again
					// gives 1.0.
					score = 1.0;
					// A value compared with itself always matches, so the full red image is used.
					if (dialog.fullStarTag.equalsIgnoreCase(dialog.fullStarTag)) {
						dialog.firstStar.setBackgroundResource(R.drawable.icon_star_red);
					} else if (dialog.fullStarTag.equalsIgnoreCase(dialog.halfStarTag)) {
						dialog.firstStar.setBackgroundResource(R.drawable.icon_star_half_red);
					}
					// The full tag makes a repeat click take the half branch.
					dialog.firstStar.setTag(dialog.fullStarTag);
					dialog.secondStar.setBackgroundResource(R.drawable.icon_star_grey);
					dialog.secondStar.setTag(null);
					dialog.thirdStar.setBackgroundResource(R.drawable.icon_star_grey);
					dialog.thirdStar.setTag(null);
					dialog.fourthStar.setBackgroundResource(R.drawable.icon_star_grey);
					dialog.fourthStar.setTag(null);
					dialog.fifthStar.setBackgroundResource(R.drawable.icon_star_grey);
					dialog.fifthStar.setTag(null);
				}
			} else {
				// An untagged star, whether never chosen or cleared by a click on another star,
				// starts at its full value.
				score = 1.0;
				if (dialog.fullStarTag.equalsIgnoreCase(dialog.fullStarTag)) {
					dialog.firstStar.setBackgroundResource(R.drawable.icon_star_red);
				} else if (dialog.fullStarTag.equalsIgnoreCase(dialog.halfStarTag)) {
					dialog.firstStar.setBackgroundResource(R.drawable.icon_star_half_red);
				}
				dialog.firstStar.setTag(dialog.fullStarTag);
				dialog.secondStar.setBackgroundResource(R.drawable.icon_star_grey);
				dialog.secondStar.setTag(null);
				dialog.thirdStar.setBackgroundResource(R.drawable.icon_star_grey);
				dialog.thirdStar.setTag(null);
				dialog.fourthStar.setBackgroundResource(R.drawable.icon_star_grey);
				dialog.fourthStar.setTag(null);
				dialog.fifthStar.setBackgroundResource(R.drawable.icon_star_grey);
				dialog.fifthStar.setTag(null);
			}
		} else if (view.getId() == dialog.secondStar.getId()) {
			if (tag != null) {
				if (tag.equalsIgnoreCase(dialog.fullStarTag)) {
					score = 1.5;
					dialog.firstStar.setBackgroundResource(R.drawable.icon_star_red);
					// Lower stars are red but untagged, so clicking the first star after choosing
					// the second gives 1.0, not 0.5.
					dialog.firstStar.setTag(null);
					if (dialog.halfStarTag.equalsIgnoreCase(dialog.fullStarTag)) {
						dialog.secondStar.setBackgroundResource(R.drawable.icon_star_red);
					} else if (dialog.halfStarTag.equalsIgnoreCase(dialog.halfStarTag)) {
						dialog.secondStar.setBackgroundResource(R.drawable.icon_star_half_red);
					}
					// E.g. the second star at 2.0 clicked again gives 1.5, a half-red image and
					// the half tag.
					dialog.secondStar.setTag(dialog.halfStarTag);
					dialog.thirdStar.setBackgroundResource(R.drawable.icon_star_grey);
					dialog.thirdStar.setTag(null);
					dialog.fourthStar.setBackgroundResource(R.drawable.icon_star_grey);
					dialog.fourthStar.setTag(null);
					dialog.fifthStar.setBackgroundResource(R.drawable.icon_star_grey);
					dialog.fifthStar.setTag(null);
				} else {
					score = 2.0;
					dialog.firstStar.setBackgroundResource(R.drawable.icon_star_red);
					dialog.firstStar.setTag(null);
					if (dialog.fullStarTag.equalsIgnoreCase(dialog.fullStarTag)) {
						dialog.secondStar.setBackgroundResource(R.drawable.icon_star_red);
					} else if (dialog.fullStarTag.equalsIgnoreCase(dialog.halfStarTag)) {
						dialog.secondStar.setBackgroundResource(R.drawable.icon_star_half_red);
					}
					dialog.secondStar.setTag(dialog.fullStarTag);
					dialog.thirdStar.setBackgroundResource(R.drawable.icon_star_grey);
					dialog.thirdStar.setTag(null);
					dialog.fourthStar.setBackgroundResource(R.drawable.icon_star_grey);
					dialog.fourthStar.setTag(null);
					dialog.fifthStar.setBackgroundResource(R.drawable.icon_star_grey);
					dialog.fifthStar.setTag(null);
				}
			} else {
				// Reached on the first click on this star, or after a click on another star
				// cleared its tag.
				score = 2.0;
				dialog.firstStar.setBackgroundResource(R.drawable.icon_star_red);
				dialog.firstStar.setTag(null);
				if (dialog.fullStarTag.equalsIgnoreCase(dialog.fullStarTag)) {
					dialog.secondStar.setBackgroundResource(R.drawable.icon_star_red);
				} else if (dialog.fullStarTag.equalsIgnoreCase(dialog.halfStarTag)) {
					dialog.secondStar.setBackgroundResource(R.drawable.icon_star_half_red);
				}
				dialog.secondStar.setTag(dialog.fullStarTag);
				dialog.thirdStar.setBackgroundResource(R.drawable.icon_star_grey);
				dialog.thirdStar.setTag(null);
				dialog.fourthStar.setBackgroundResource(R.drawable.icon_star_grey);
				dialog.fourthStar.setTag(null);
				dialog.fifthStar.setBackgroundResource(R.drawable.icon_star_grey);
				dialog.fifthStar.setTag(null);
			}
		} else if (view.getId() == dialog.thirdStar.getId()) {
			if (tag != null) {
				if (tag.equalsIgnoreCase(dialog.fullStarTag)) {
					score = 2.5;
					dialog.firstStar.setBackgroundResource(R.drawable.icon_star_red);
					dialog.firstStar.setTag(null);
					dialog.secondStar.setBackgroundResource(R.drawable.icon_star_red);
					dialog.secondStar.setTag(null);
					if (dialog.halfStarTag.equalsIgnoreCase(dialog.fullStarTag)) {
						dialog.thirdStar.setBackgroundResource(R.drawable.icon_star_red);
					} else if (dialog.halfStarTag.equalsIgnoreCase(dialog.halfStarTag)) {
						dialog.thirdStar.setBackgroundResource(R.drawable.icon_star_half_red);
					}
					// With the half tag set, the next click here gives 3.0 again.
					dialog.thirdStar.setTag(dialog.halfStarTag);
					dialog.fourthStar.setBackgroundResource(R.drawable.icon_star_grey);
					dialog.fourthStar.setTag(null);
					dialog.fifthStar.setBackgroundResource(R.drawable.icon_star_grey);
					dialog.fifthStar.setTag(null);
				} else {
					score = 3.0;
					dialog.firstStar.setBackgroundResource(R.drawable.icon_star_red);
					dialog.firstStar.setTag(null);
					dialog.secondStar.setBackgroundResource(R.drawable.icon_star_red);
					dialog.secondStar.setTag(null);
					if (dialog.fullStarTag.equalsIgnoreCase(dialog.fullStarTag)) {
						dialog.thirdStar.setBackgroundResource(R.drawable.icon_star_red);
					} else if (dialog.fullStarTag.equalsIgnoreCase(dialog.halfStarTag)) {
						dialog.thirdStar.setBackgroundResource(R.drawable.icon_star_half_red);
					}
					dialog.thirdStar.setTag(dialog.fullStarTag);
					dialog.fourthStar.setBackgroundResource(R.drawable.icon_star_grey);
					dialog.fourthStar.setTag(null);
					dialog.fifthStar.setBackgroundResource(R.drawable.icon_star_grey);
					dialog.fifthStar.setTag(null);
				}
			} else {
				score = 3.0;
				dialog.firstStar.setBackgroundResource(R.drawable.icon_star_red);
				dialog.firstStar.setTag(null);
				dialog.secondStar.setBackgroundResource(R.drawable.icon_star_red);
				dialog.secondStar.setTag(null);
				if (dialog.fullStarTag.equalsIgnoreCase(dialog.fullStarTag)) {
					dialog.thirdStar.setBackgroundResource(R.drawable.icon_star_red);
				} else if (dialog.fullStarTag.equalsIgnoreCase(dialog.halfStarTag)) {
					dialog.thirdStar.setBackgroundResource(R.drawable.icon_star_half_red);
				}
				dialog.thirdStar.setTag(dialog.fullStarTag);
				dialog.fourthStar.setBackgroundResource(R.drawable.icon_star_grey);
				dialog.fourthStar.setTag(null);
				dialog.fifthStar.setBackgroundResource(R.drawable.icon_star_grey);
				dialog.fifthStar.setTag(null);
			}
		} else if (view.getId() == dialog.fourthStar.getId()) {
			if (tag != null) {
				if (tag.equalsIgnoreCase(dialog.fullStarTag)) {
					score = 3.5;
					dialog.firstStar.setBackgroundResource(R.drawable.icon_star_red);
					dialog.firstStar.setTag(null);
					dialog.secondStar.setBackgroundResource(R.drawable.icon_star_red);
					dialog.secondStar.setTag(null);
					dialog.thirdStar.setBackgroundResource(R.drawable.icon_star_red);
					dialog.thirdStar.setTag(null);
					if (dialog.halfStarTag.equalsIgnoreCase(dialog.fullStarTag)) {
						dialog.fourthStar.setBackgroundResource(R.drawable.icon_star_red);
					} else if (dialog.halfStarTag.equalsIgnoreCase(dialog.halfStarTag)) {
						dialog.fourthStar.setBackgroundResource(R.drawable.icon_star_half_red);
					}
					dialog.fourthStar.setTag(dialog.halfStarTag);
					dialog.fifthStar.setBackgroundResource(R.drawable.icon_star_grey);
					dialog.fifthStar.setTag(null);
				} else {
					score = 4.0;
					dialog.firstStar.setBackgroundResource(R.drawable.icon_star_red);
					dialog.firstStar.setTag(null);
					dialog.secondStar.setBackgroundResource(R.drawable.icon_star_red);
					dialog.secondStar.setTag(null);
					dialog.thirdStar.setBackgroundResource(R.drawable.icon_star_red);
					dialog.thirdStar.setTag(null);
					if (dialog.fullStarTag.equalsIgnoreCase(dialog.fullStarTag)) {
						dialog.fourthStar.setBackgroundResource(R.drawable.icon_star_red);
					} else if (dialog.fullStarTag.equalsIgnoreCase(dialog.halfStarTag)) {
						dialog.fourthStar.setBackgroundResource(R.drawable.icon_star_half_red);
					}
					dialog.fourthStar.setTag(dialog.fullStarTag);
					dialog.fifthStar.setBackgroundResource(R.drawable.icon_star_grey);
					dialog.fifthStar.setTag(null);
				}
			} else {
				score = 4.0;
				dialog.firstStar.setBackgroundResource(R.drawable.icon_star_red);
				dialog.firstStar.setTag(null);
				dialog.secondStar.setBackgroundResource(R.drawable.icon_star_red);
				dialog.secondStar.setTag(null);
				dialog.thirdStar.setBackgroundResource(R.drawable.icon_star_red);
				dialog.thirdStar.setTag(null);
				if (dialog.fullStarTag.equalsIgnoreCase(dialog.fullStarTag)) {
					dialog.fourthStar.setBackgroundResource(R.drawable.icon_star_red);
				} else if (dialog.fullStarTag.equalsIgnoreCase(dialog.halfStarTag)) {
					dialog.fourthStar.setBackgroundResource(R.drawable.icon_star_half_red);
				}
				dialog.fourthStar.setTag(dialog.fullStarTag);
				dialog.fifthStar.setBackgroundResource(R.drawable.icon_star_grey);
				dialog.fifthStar.setTag(null);
			}
		} else if (view.getId() == dialog.fifthStar.getId()) {
			if (tag != null) {
				if (tag.equalsIgnoreCase(dialog.fullStarTag)) {
					score = 4.5;
					dialog.firstStar.setBackgroundResource(R.drawable.icon_star_red);
					dialog.firstStar.setTag(null);
					dialog.secondStar.setBackgroundResource(R.drawable.icon_star_red);
					dialog.secondStar.setTag(null);
					dialog.thirdStar.setBackgroundResource(R.drawable.icon_star_red);
					dialog.thirdStar.setTag(null);
					dialog.fourthStar.setBackgroundResource(R.drawable.icon_star_red);
					dialog.fourthStar.setTag(null);
					if (dialog.halfStarTag.equalsIgnoreCase(dialog.fullStarTag)) {
						dialog.fifthStar.setBackgroundResource(R.drawable.icon_star_red);
					} else if (dialog.halfStarTag.equalsIgnoreCase(dialog.halfStarTag)) {
						dialog.fifthStar.setBackgroundResource(R.drawable.icon_star_half_red);
					}
					// At 4.5 the fifth star holds the half tag, so one more click restores 5.0.
					dialog.fifthStar.setTag(dialog.halfStarTag);
				} else {
					score = 5.0;
					dialog.firstStar.setBackgroundResource(R.drawable.icon_star_red);
					dialog.firstStar.setTag(null);
					dialog.secondStar.setBackgroundResource(R.drawable.icon_star_red);
					dialog.secondStar.setTag(null);
					dialog.thirdStar.setBackgroundResource(R.drawable.icon_star_red);
					dialog.thirdStar.setTag(null);
					dialog.fourthStar.setBackgroundResource(R.drawable.icon_star_red);
					dialog.fourthStar.setTag(null);
					if (dialog.fullStarTag.equalsIgnoreCase(dialog.fullStarTag)) {
						dialog.fifthStar.setBackgroundResource(R.drawable.icon_star_red);
					} else if (dialog.fullStarTag.equalsIgnoreCase(dialog.halfStarTag)) {
						dialog.fifthStar.setBackgroundResource(R.drawable.icon_star_half_red);
					}
					dialog.fifthStar.setTag(dialog.fullStarTag);
				}
			} else {
				// E.g. moving from a half fourth star at 3.5 to the fifth: its tag is null, so the
				// score becomes 5.0 and the fourth star is repainted full red.
				score = 5.0;
				dialog.firstStar.setBackgroundResource(R.drawable.icon_star_red);
				dialog.firstStar.setTag(null);
				dialog.secondStar.setBackgroundResource(R.drawable.icon_star_red);
				dialog.secondStar.setTag(null);
				dialog.thirdStar.setBackgroundResource(R.drawable.icon_star_red);
				dialog.thirdStar.setTag(null);
				dialog.fourthStar.setBackgroundResource(R.drawable.icon_star_red);
				dialog.fourthStar.setTag(null);
				if (dialog.fullStarTag.equalsIgnoreCase(dialog.fullStarTag)) {
					dialog.fifthStar.setBackgroundResource(R.drawable.icon_star_red);
				} else if (dialog.fullStarTag.equalsIgnoreCase(dialog.halfStarTag)) {
					dialog.fifthStar.setBackgroundResource(R.drawable.icon_star_half_red);
				}
				dialog.fifthStar.setTag(dialog.fullStarTag);
			}
		}
		// SubmitClickListener later passes this string on unchanged.
		dialog.score = format.format(score);
		// Logs each new score at error level under the tag "score".
		Log.e("score", dialog.score);
	}

}
