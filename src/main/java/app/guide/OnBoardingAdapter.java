package app.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.midero.newmobileselect.ui.home.onboarding.OnBoardingFragment;

/** One onboarding page per layout id of the fragment's pageIds, inflated as it is needed. */
public final class OnBoardingAdapter extends PagerAdapter {
    public final OnBoardingFragment fragment;

    public OnBoardingAdapter(OnBoardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.pageIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(container.getContext()).inflate(fragment.pageIds[position], container, false);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
