/*
 * Shows a five-star rating dialog whose stars respond both to taps and to a finger sliding across
 * them, and whose rate button acts on the chosen score. onCreateView inflates the layout and
 * registers the fragment as click listener on the button and on every star, and as touch listener
 * on every star. onTouch turns a raw screen point into a performClick on the star under it, so
 * both paths end in onClick. onClick keeps the score in rating and the chosen star in
 * selectedStar, redraws stars, header image and texts, and on the button either sends feedback or
 * opens the store page. Child views are looked up through viewCache, which is emptied when the
 * fragment's view is destroyed.
 */
package app.palette;

import helpers.ActivityActions;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.SettingsActivity;

import util.PrefsWriter;

import java.util.LinkedHashMap;
import java.util.Objects;

import logging.Logger;

import prefs.AppPrefs;

import kotlin.ranges.IntRange;

import prefs.PrefsHolder;

/**
 * Implements both listener interfaces itself, so one instance serves the button and all five
 * stars; every lookup below assumes the rate_us layout contains the ids it uses.
 */
public final class RateUsFragment extends DialogFragment implements View.OnClickListener, View.OnTouchListener {
    /**
     * Maps a view id (as Integer) to its found child View; filled lazily by findCachedView and
     * emptied in onDestroyView so views from a destroyed hierarchy are not handed out again.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Score chosen so far, 1 to 5; 0 means no star has been picked yet, which the rate button
     * rejects with a toast.
     */
    public Integer rating = 0;
    /**
     * Set by onCreateView to the value inflate returns and cleared in onDestroy.
     */
    public View rootView;
    /**
     * Star last chosen; each star branch in onClick compares against it, so a repeated click on
     * the same star, such as every move event while a finger rests on it, redoes nothing.
     */
    public ImageView selectedStar;
    /**
     * This rect and the array below are scratch storage for isPointInsideView; each call
     * overwrites both, so they carry nothing from one call to the next.
     */
    public Rect hitRect = new Rect();
    public int[] screenLocation = new int[2];

    // Looks up a child of the fragment's view, caching the result by id.
    public final View findCachedView(int resId) {
        LinkedHashMap linkedHashMap = this.viewCache;
        Integer valueOf = Integer.valueOf(resId);
        View childView = (View) linkedHashMap.get(valueOf);
        // On a miss the lookup goes through getView(); a null view or an absent id returns null
        // and stores nothing, so a later call tries again rather than remembering the miss.
        if (childView == null) {
            View view = getView();
            if (view != null && (childView = view.findViewById(resId)) != null) {
                linkedHashMap.put(valueOf, childView);
                return childView;
            }
            return null;
        } else {
            return childView;
        }
    }

    /**
     * Sets the header picture to the given drawable and the second text to the feedback prompt;
     * each star branch in onClick calls it last with that star's ic_top_rate drawable. Both views
     * come from findCachedView and are used without a null check, so they must exist in the
     * layout.
     */
    public final void updateTopImage(int drawableRes) {
        ImageView topImgRateID = (ImageView) this.findCachedView(R.id.topImgRateID);
        FragmentActivity activity = this.getActivity();
        // When getActivity() returns null the image is cleared rather than loaded.
        topImgRateID.setImageDrawable(activity != null ? ContextCompat.getDrawable(activity, drawableRes) : null);
        ((TextView) this.findCachedView(R.id.text2ID))
                .setText(this.getActivity() != null ? this.getString(R.string.could_you_give_us_your_feedback_as_well) : null);
    }

    /**
     * Loads the drawable with the activity as context and puts it on the given star; with no
     * activity attached the star is cleared to no image. Each star branch uses it for the fifth
     * star, the last in its chain.
     */
    public final void setStarDrawable(ImageView imageView, int drawableRes) {
        FragmentActivity activity = this.getActivity();
        Drawable drawable;
        if (activity != null) {
            drawable = ContextCompat.getDrawable(activity, drawableRes);
        } else {
            drawable = null;
        }
        imageView.setImageDrawable(drawable);
    }

    // Checks whether the raw screen point lies inside the view's bounds on screen.
    public final boolean isPointInsideView(ImageView imageView, int i, int i2) {
        // getDrawingRect gives bounds in the view's own coordinates, so offsetting by
        // getLocationOnScreen moves them into the screen space of raw MotionEvent coordinates.
        // Example: a 50 by 50 star at screen (100, 200) becomes (100, 200, 150, 250); the point
        // (120, 230) is inside, while (150, 230) is not, since Rect.contains excludes the right
        // and bottom edges.
        Rect rect = this.hitRect;
        imageView.getDrawingRect(rect);
        int[] iArr = this.screenLocation;
        imageView.getLocationOnScreen(iArr);
        rect.offset(iArr[0], iArr[1]);
        return rect.contains(i, i2);
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public final void onClick(View view) {
        // A null view yields a null id, which matches no branch, so the call does nothing.
        Integer num;
        if (view != null) {
            num = Integer.valueOf(view.getId());
        } else {
            num = null;
        }
        if (num != null && num.intValue() == R.id.rating_first_star) {
            // Each star branch follows one pattern: skip if this star is already selected,
            // otherwise record it and its score, then restyle all five stars from first to fifth.
            // Stars up to the chosen one get their _select drawable and the rest _unselect; here
            // only the first is selected.
            if (!Objects.equals(this.selectedStar, (ImageView) this.findCachedView(R.id.rating_first_star))) {
                this.selectedStar = (ImageView) this.findCachedView(R.id.rating_first_star);
                ((TextView) this.findCachedView(R.id.text1ID)).setText((CharSequence) this.getString(R.string.rate_us));
                this.rating = 1;
                ImageView imageView2 = (ImageView) this.findCachedView(R.id.rating_first_star);
                // Each PrefsWriter.applyStar call receives a star plus the id of the next star,
                // and its result, cast to ImageView, is the star passed to the next call; the view
                // returned by the fourth call is finished by setStarDrawable.
                ImageView rating_second_star = (ImageView) PrefsWriter.applyStar(imageView2, "rating_first_star", this,
                        imageView2, R.drawable.rate1_select, R.id.rating_second_star);
                ImageView rating_third_star = (ImageView) PrefsWriter.applyStar(rating_second_star, "rating_second_star",
                        this, rating_second_star, R.drawable.rate2_unselect, R.id.rating_third_star);
                ImageView rating_fourth_star = (ImageView) PrefsWriter.applyStar(rating_third_star, "rating_third_star",
                        this, rating_third_star, R.drawable.rate3_unselect, R.id.rating_fourth_star);
                ImageView rating_fifth_star = (ImageView) PrefsWriter.applyStar(rating_fourth_star, "rating_fourth_star",
                        this, rating_fourth_star, R.drawable.rate4_unselect, R.id.rating_fifth_star);
                this.setStarDrawable(rating_fifth_star, R.drawable.rate5_unselect);
                this.updateTopImage(R.drawable.ic_top_rate_1);
            }
        } else if (num != null && num.intValue() == R.id.rating_second_star) {
            // Score 2: the first two stars use _select, the third to fifth _unselect.
            if (!Objects.equals(this.selectedStar, (ImageView) this.findCachedView(R.id.rating_second_star))) {
                this.selectedStar = (ImageView) this.findCachedView(R.id.rating_second_star);
                ((TextView) this.findCachedView(R.id.text1ID)).setText((CharSequence) this.getString(R.string.rate_us));
                this.rating = 2;
                ImageView imageView2 = (ImageView) this.findCachedView(R.id.rating_first_star);
                ImageView rating_second_star = (ImageView) PrefsWriter.applyStar(imageView2, "rating_first_star", this,
                        imageView2, R.drawable.rate1_select, R.id.rating_second_star);
                ImageView rating_third_star = (ImageView) PrefsWriter.applyStar(rating_second_star, "rating_second_star",
                        this, rating_second_star, R.drawable.rate2_select, R.id.rating_third_star);
                ImageView rating_fourth_star = (ImageView) PrefsWriter.applyStar(rating_third_star, "rating_third_star",
                        this, rating_third_star, R.drawable.rate3_unselect, R.id.rating_fourth_star);
                ImageView rating_fifth_star = (ImageView) PrefsWriter.applyStar(rating_fourth_star, "rating_fourth_star",
                        this, rating_fourth_star, R.drawable.rate4_unselect, R.id.rating_fifth_star);
                this.setStarDrawable(rating_fifth_star, R.drawable.rate5_unselect);
                this.updateTopImage(R.drawable.ic_top_rate_2);
            }
        } else if (num != null && num.intValue() == R.id.rating_third_star) {
            // Score 3: the first three stars use _select, the fourth and fifth _unselect.
            if (!Objects.equals(this.selectedStar, (ImageView) this.findCachedView(R.id.rating_third_star))) {
                this.selectedStar = (ImageView) this.findCachedView(R.id.rating_third_star);
                ((TextView) this.findCachedView(R.id.text1ID)).setText((CharSequence) this.getString(R.string.rate_us));
                this.rating = 3;
                ImageView imageView2 = (ImageView) this.findCachedView(R.id.rating_first_star);
                ImageView rating_second_star = (ImageView) PrefsWriter.applyStar(imageView2, "rating_first_star", this,
                        imageView2, R.drawable.rate1_select, R.id.rating_second_star);
                ImageView rating_third_star = (ImageView) PrefsWriter.applyStar(rating_second_star, "rating_second_star",
                        this, rating_second_star, R.drawable.rate2_select, R.id.rating_third_star);
                ImageView rating_fourth_star = (ImageView) PrefsWriter.applyStar(rating_third_star, "rating_third_star",
                        this, rating_third_star, R.drawable.rate3_select, R.id.rating_fourth_star);
                ImageView rating_fifth_star = (ImageView) PrefsWriter.applyStar(rating_fourth_star, "rating_fourth_star",
                        this, rating_fourth_star, R.drawable.rate4_unselect, R.id.rating_fifth_star);
                this.setStarDrawable(rating_fifth_star, R.drawable.rate5_unselect);
                this.updateTopImage(R.drawable.ic_top_rate_3);
            }
        } else if (num != null && num.intValue() == R.id.rating_fourth_star) {
            // Score 4: only the fifth star keeps its _unselect drawable.
            if (!Objects.equals(this.selectedStar, (ImageView) this.findCachedView(R.id.rating_fourth_star))) {
                this.selectedStar = (ImageView) this.findCachedView(R.id.rating_fourth_star);
                ((TextView) this.findCachedView(R.id.text1ID)).setText((CharSequence) this.getString(R.string.rate_us));
                this.rating = 4;
                ImageView imageView2 = (ImageView) this.findCachedView(R.id.rating_first_star);
                ImageView rating_second_star = (ImageView) PrefsWriter.applyStar(imageView2, "rating_first_star", this,
                        imageView2, R.drawable.rate1_select, R.id.rating_second_star);
                ImageView rating_third_star = (ImageView) PrefsWriter.applyStar(rating_second_star, "rating_second_star",
                        this, rating_second_star, R.drawable.rate2_select, R.id.rating_third_star);
                ImageView rating_fourth_star = (ImageView) PrefsWriter.applyStar(rating_third_star, "rating_third_star",
                        this, rating_third_star, R.drawable.rate3_select, R.id.rating_fourth_star);
                ImageView rating_fifth_star = (ImageView) PrefsWriter.applyStar(rating_fourth_star, "rating_fourth_star",
                        this, rating_fourth_star, R.drawable.rate4_select, R.id.rating_fifth_star);
                this.setStarDrawable(rating_fifth_star, R.drawable.rate5_unselect);
                this.updateTopImage(R.drawable.ic_top_rate_4);
            }
        } else if (num != null && num.intValue() == R.id.rating_fifth_star) {
            // Top score: the headline switches to the store prompt string instead of rate_us, and
            // all five stars, the fifth included, get their _select drawable.
            if (!Objects.equals(this.selectedStar, (ImageView) this.findCachedView(R.id.rating_fifth_star))) {
                ImageView rating_fifth_star = (ImageView) this.findCachedView(R.id.rating_fifth_star);
                this.selectedStar = rating_fifth_star;
                ((TextView) this.findCachedView(R.id.text1ID)).setText((CharSequence) this.getString(R.string.rate_on_Google_Play));
                this.rating = 5;
                ImageView imageView = (ImageView) this.findCachedView(R.id.rating_first_star);
                ImageView rating_second_star = (ImageView) PrefsWriter.applyStar(imageView, "rating_first_star", this,
                        imageView, R.drawable.rate1_select, R.id.rating_second_star);
                ImageView rating_third_star = (ImageView) PrefsWriter.applyStar(rating_second_star, "rating_second_star",
                        this, rating_second_star, R.drawable.rate2_select, R.id.rating_third_star);
                ImageView rating_fourth_star = (ImageView) PrefsWriter.applyStar(rating_third_star, "rating_third_star",
                        this, rating_third_star, R.drawable.rate3_select, R.id.rating_fourth_star);
                ImageView rating_fifth_star2 = (ImageView) PrefsWriter.applyStar(rating_fourth_star, "rating_fourth_star",
                        this, rating_fourth_star, R.drawable.rate4_select, R.id.rating_fifth_star);
                this.setStarDrawable(rating_fifth_star2, R.drawable.rate5_select);
                this.updateTopImage(R.drawable.ic_top_rate_5);
            }
        } else if (num != null && num.intValue() == R.id.rateButtonID) {
            // The button needs a score; while rating is still 0 it only shows the rate_us string
            // as a toast and leaves the dialog open.
            Integer num2 = this.rating;
            if (num2 != null && num2.intValue() == 0) {
                Toast.makeText(this.getContext(), (CharSequence) this.getString(R.string.rate_us), Toast.LENGTH_SHORT).show();
                return;
            }
            Logger.forest.logTagged(PrefsWriter.newBuilder("     rating   ").append(this.getContext()).toString());
            // IntRange(1, 4) includes both ends, so scores 1, 2, 3 and 4 make inRange true; a
            // score of 5, or a null rating, leaves it false.
            IntRange range = new IntRange(1, 4);
            Integer num3 = this.rating;
            boolean inRange = true;
            if (num3 == null || !range.contains(num3.intValue())) {
                inRange = false;
            }
            // If either launch call throws ActivityNotFoundException it is swallowed, so the flag
            // below is still written and the dialog still closes.
            try {
                // Ratings 1 to 4 go to feedback, 5 goes to the store page.
                if (inRange) {
                    // Example: with rating 3 the subject is the feedback_subject string followed
                    // by a space and 3.
                    String subject = this.getString(R.string.feedback_subject) + " " + this.rating;
                    FragmentActivity activity = this.getActivity();
                    if (activity != null) {
                        ActivityActions.sendFeedback(activity, subject);
                    }
                } else {
                    // Any score outside 1 to 4 ends up here, which given the star branches means
                    // 5.
                    FragmentActivity activity2 = this.getActivity();
                    if (activity2 != null) {
                        Context context = this.getContext();
                        // The store link is built from the current package name, so it points at
                        // this app's own listing.
                        String str = "https://play.google.com/store/apps/details?id="
                                + (context != null ? context.getPackageName() : null);
                        ActivityActions.openUrl(activity2, str, true);
                    }
                }
            } catch (ActivityNotFoundException ignored) {
            }
            // ratingCheck is set to true after either branch, whether or not an app could be
            // opened; apply() commits it to storage asynchronously.
            Context context2 = this.getContext();
            PrefsHolder prefsHolder = context2 != null ? AppPrefs.of(context2) : null;
            if (prefsHolder != null) {
                prefsHolder.prefs.edit().putBoolean("ratingCheck", true).apply();
            }
            // Only a SettingsActivity host is told to refresh through updateRateVisibility, after
            // the flag is written; any other host is skipped.
            FragmentActivity activity3 = this.getActivity();
            SettingsActivity settingsActivity = null;
            if (activity3 instanceof SettingsActivity) {
                settingsActivity = (SettingsActivity) activity3;
            }
            if (settingsActivity != null) {
                settingsActivity.updateRateVisibility();
            }
            // dismiss() runs last, so the flag write and host update above still have the
            // fragment's context and activity.
            dismiss();
        }
    }

    // Forwards a touch over a star to that star's click handling.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Raw coordinates are screen-based, matching the rect isPointInsideView builds. A gesture
        // keeps going to the star it started on, so these coordinates are what reveal which star
        // the finger is over now.
        int i = (int) motionEvent.getRawX();
        int i2 = (int) motionEvent.getRawY();
        // The dialog is made non-cancelable on every touch event and made cancelable again only on
        // ACTION_UP (1) or ACTION_CANCEL (3). While a finger is down it cannot be dismissed.
        setCancelable(false);
        if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
            setCancelable(true);
        }
        // Stars are tested first to fifth and the first hit wins; a point over none is only
        // logged. Because this runs for down, move and up events alike, sliding across the row
        // clicks each star passed, and selectedStar stops repeats on one star from redoing work.
        ImageView rating_first_star = (ImageView) findCachedView(R.id.rating_first_star);
        if (this.isPointInsideView(rating_first_star, i, i2)) {
            Logger.forest.logTagged("onTouch rating_first_star");
            ImageView imageView = (ImageView) this.findCachedView(R.id.rating_first_star);
            if (imageView != null) {
                imageView.performClick();
            }
        } else {
            ImageView rating_second_star = (ImageView) findCachedView(R.id.rating_second_star);
            if (this.isPointInsideView(rating_second_star, i, i2)) {
                Logger.forest.logTagged("onTouch rating_second_star");
                ImageView imageView2 = (ImageView) this.findCachedView(R.id.rating_second_star);
                if (imageView2 != null) {
                    imageView2.performClick();
                }
            } else {
                ImageView rating_third_star = (ImageView) findCachedView(R.id.rating_third_star);
                if (this.isPointInsideView(rating_third_star, i, i2)) {
                    Logger.forest.logTagged("onTouch rating_third_star");
                    ImageView imageView3 = (ImageView) this.findCachedView(R.id.rating_third_star);
                    if (imageView3 != null) {
                        imageView3.performClick();
                    }
                } else {
                    ImageView rating_fourth_star = (ImageView) findCachedView(R.id.rating_fourth_star);
                    if (this.isPointInsideView(rating_fourth_star, i, i2)) {
                        Logger.forest.logTagged("onTouch rating_fourth_star");
                        ImageView imageView4 = (ImageView) this.findCachedView(R.id.rating_fourth_star);
                        if (imageView4 != null) {
                            imageView4.performClick();
                        }
                    } else {
                        ImageView rating_fifth_star = (ImageView) findCachedView(R.id.rating_fifth_star);
                        if (this.isPointInsideView(rating_fifth_star, i, i2)) {
                            Logger.forest.logTagged("onTouch rating_fifth_star");
                            ImageView imageView5 = (ImageView) this.findCachedView(R.id.rating_fifth_star);
                            if (imageView5 != null) {
                                imageView5.performClick();
                            }
                        } else {
                            Logger.forest.logTagged("onTouch rating_no_view");
                        }
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the star's own touch handling still runs
        // and a tap also reaches onClick through the normal click path.
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // With attachToRoot true and a non-null viewGroup, inflate adds the layout to viewGroup
        // and returns viewGroup, so rootView is that parent; the findViewById calls below still
        // find the stars as its descendants.
        rootView = layoutInflater.inflate(R.layout.rate_us, viewGroup, true);
        Logger.forest.logTagged(PrefsWriter.newBuilder("rateButtonID   :   :   ")
                .append((AppCompatButton) this.findCachedView(R.id.rateButtonID)).toString());
        // The button and the five stars get this fragment as click listener first; the stars are
        // then registered again as touch targets.
        View view = this.rootView;
        if (view != null) {
            AppCompatButton rateButtonID = (AppCompatButton) view.findViewById(R.id.rateButtonID);
            if (rateButtonID != null) {
                rateButtonID.setOnClickListener(this);
            }
        }
        View view2 = this.rootView;
        if (view2 != null) {
            ImageView rating_first_star = (ImageView) view2.findViewById(R.id.rating_first_star);
            if (rating_first_star != null) {
                rating_first_star.setOnClickListener(this);
            }
        }
        View view3 = this.rootView;
        if (view3 != null) {
            ImageView rating_second_star = (ImageView) view3.findViewById(R.id.rating_second_star);
            if (rating_second_star != null) {
                rating_second_star.setOnClickListener(this);
            }
        }
        View view4 = this.rootView;
        if (view4 != null) {
            ImageView rating_third_star = (ImageView) view4.findViewById(R.id.rating_third_star);
            if (rating_third_star != null) {
                rating_third_star.setOnClickListener(this);
            }
        }
        View view5 = this.rootView;
        if (view5 != null) {
            ImageView rating_fourth_star = (ImageView) view5.findViewById(R.id.rating_fourth_star);
            if (rating_fourth_star != null) {
                rating_fourth_star.setOnClickListener(this);
            }
        }
        View view6 = this.rootView;
        if (view6 != null) {
            ImageView rating_fifth_star = (ImageView) view6.findViewById(R.id.rating_fifth_star);
            if (rating_fifth_star != null) {
                rating_fifth_star.setOnClickListener(this);
            }
        }
        // Touch listeners go only on the stars, not on the button, so dragging over the button
        // selects nothing.
        View view7 = this.rootView;
        if (view7 != null) {
            ImageView rating_first_star = (ImageView) view7.findViewById(R.id.rating_first_star);
            if (rating_first_star != null) {
                rating_first_star.setOnTouchListener(this);
            }
        }
        View view8 = this.rootView;
        if (view8 != null) {
            ImageView rating_second_star2 = (ImageView) view8.findViewById(R.id.rating_second_star);
            if (rating_second_star2 != null) {
                rating_second_star2.setOnTouchListener(this);
            }
        }
        View view9 = this.rootView;
        if (view9 != null) {
            ImageView rating_third_star2 = (ImageView) view9.findViewById(R.id.rating_third_star);
            if (rating_third_star2 != null) {
                rating_third_star2.setOnTouchListener(this);
            }
        }
        View view10 = this.rootView;
        if (view10 != null) {
            ImageView rating_fourth_star2 = (ImageView) view10.findViewById(R.id.rating_fourth_star);
            if (rating_fourth_star2 != null) {
                rating_fourth_star2.setOnTouchListener(this);
            }
        }
        View view11 = this.rootView;
        if (view11 != null) {
            ImageView rating_fifth_star2 = (ImageView) view11.findViewById(R.id.rating_fifth_star);
            if (rating_fifth_star2 != null) {
                rating_fifth_star2.setOnTouchListener(this);
            }
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        // The cache is cleared once the view is torn down, so a recreated view gets fresh lookups
        // rather than references into the old hierarchy.
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public final void onDestroy() {
        // rootView is dropped only here, later than onDestroyView, so it is still held between
        // those two callbacks.
        super.onDestroy();
        this.rootView = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final int getTheme() {
        return R.style.MyAlertDialogStyle2;
    }
}
