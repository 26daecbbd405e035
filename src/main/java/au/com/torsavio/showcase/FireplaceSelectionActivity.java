/*
 * Lets the user pick a unit, then one of its models, then a wall backdrop, with the Next button
 * and the back key moving between the steps and each step remembering its page in unitIndex,
 * modelIndex and wallIndex. currentState decides which adapter is in the pager, what More info,
 * tracking names and Back read, and how onPageSelected shows the chosen fire over a wall. On the
 * wall step a device with a camera gets an extra first page that opens ImageTargets with the
 * chosen model, while the wall pages offer a fullscreen view in FullscreenActivity. Selections and
 * link taps are reported through the analytics tracker.
 */
package au.com.torsavio.showcase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.torsavio.showcase.UnitsListFactory.Unit;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks through three screens in one ViewPager by swapping adapters: units (currentState UNIT),
 * models of the chosen unit (MODEL) and walls (WALL).
 */
public class FireplaceSelectionActivity extends Activity implements OnPageChangeListener
{
    /**
     * Pages the models of one unit; Next builds a fresh adapter each time it leaves the unit step,
     * so mUnit is fixed for this adapter's life.
     */
    class ModelPagerAdapter extends PagerAdapter
    {
    	UnitsListFactory.Unit mUnit;
    	
    	public ModelPagerAdapter(UnitsListFactory.Unit unit){
    		this.mUnit = unit;
    	}
    	
        @Override
        public int getCount()
        {
            return mUnit.models.size();
        }

        @Override
        public Object instantiateItem(final View collection, final int position)
        {
    		// Each page inflates the shared fireplace layout and fills in the model's image
    		// resource and title.
    		View fireplace = View.inflate(mContext, R.layout.fireplace, null);

    		ImageView iv = (ImageView) fireplace.findViewById(R.id.ImageViewFire);
    		iv.setImageResource(mUnit.models.get(position).res);
    		TextView titleTv = (TextView) fireplace.findViewById(R.id.TextViewTitle);
        
    		titleTv.setText(mUnit.models.get(position).title);
    		((ViewPager) collection).addView(fireplace, 0);
    		return fireplace;
            
        }

        @Override
        public void destroyItem(final View collection, final int position, final Object view)
        {
            ((ViewPager) collection).removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object)
        {
            // Pages are keyed by the view itself, so the object returned from instantiateItem is
            // compared by identity.
            return view == ((View) object);
        }

        @Override
        public void finishUpdate(final View container)
        {}

        @Override
        public void restoreState(final Parcelable state, final ClassLoader loader)
        {}

        @Override
        public Parcelable saveState()
        {
            // No state is kept, so restoreState has nothing to read back.
            return null;
        }

        @Override
        public void startUpdate(final View container)
        {}
    }

    /**
     * Pages the unit list, showing each unit's headline image rather than a model image.
     */
    class UnitPagerAdapter extends PagerAdapter
    {
    	List<UnitsListFactory.Unit> units = new ArrayList<UnitsListFactory.Unit>();
    	
    	public UnitPagerAdapter(){
    		// The empty list from the field initialiser is replaced by the factory's list, so
    		// indices here match what Next and More info look up.
    		this.units = UnitsListFactory.buildUnitsList();
    	}
    	
        @Override
        public int getCount()
        {
            return units.size();
        }

        @Override
        public Object instantiateItem(final View collection, final int position)
        {

        	View fireplace = View.inflate(mContext, R.layout.fireplace, null);

    		ImageView iv = (ImageView) fireplace.findViewById(R.id.ImageViewFire);
    		iv.setImageResource(units.get(position).headlineRes);
    		TextView titleTv = (TextView) fireplace.findViewById(R.id.TextViewTitle);
    		titleTv.setText(units.get(position).title);
    		((ViewPager) collection).addView(fireplace, 0);
    		return fireplace;   
        }

        @Override
        public void destroyItem(final View collection, final int position, final Object view)
        {
            ((ViewPager) collection).removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object)
        {
            return view == ((View) object);
        }

        @Override
        public void finishUpdate(final View container)
        {}

        @Override
        public void restoreState(final Parcelable state, final ClassLoader loader)
        {}

        @Override
        public Parcelable saveState()
        {
            return null;
        }

        @Override
        public void startUpdate(final View container)
        {}
    }
    
    /**
     * Pages the wall backdrops, plus a camera page at MAGIC_VIEW_INDEX when the device has a
     * camera.
     */
    class WallPagerAdapter extends PagerAdapter
    {
    	/**
    	 * Order must match largeWallResources, since the fullscreen button indexes that array with
    	 * the same page offset.
    	 */
    	int[] drawables = {
    			R.drawable.wall_3,
    			R.drawable.wall_2,
    			R.drawable.wall_1,
    			R.drawable.wall_4,
    			};

        @Override
        public int getCount()
        {
            // hasCam is read on each call, so it must be set in onCreate before this adapter is
            // attached; with a camera there are 5 pages, otherwise 4.
            return hasCam ? drawables.length+1: drawables.length;
        }

        @Override
        public Object instantiateItem(final View collection, final int position)
        {
        	View fireplace;
        	
        	if((hasCam && MAGIC_VIEW_INDEX  ==  position)){
        		fireplace = View.inflate(mContext, R.layout.virtual_view, null);
        		
        		fireplace.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Hands the chosen model's model, flames and frame values and its tracking
						// name to ImageTargets; mCurrentModel is set when Next leaves the model
						// step, the only place the wall adapter is attached.
						Intent i = new Intent(mContext, ImageTargets.class);
						i.putExtra("FIREPLACE_MODEL", FireplaceSelectionActivity.this.mCurrentModel.model);
						i.putExtra("FIREPLACE_FLAMES", FireplaceSelectionActivity.this.mCurrentModel.flames);
						i.putExtra("FIREPLACE_FRAME", FireplaceSelectionActivity.this.mCurrentModel.frame);
						i.putExtra(FullscreenActivity.MODEL_TRACKING_NAME,
								FireplaceSelectionActivity.this.getRelevantModelTrackingName());
						startActivity(i);
					}
				});
        		 ((ViewPager) collection).addView(fireplace, 0);
        	}else{
        		fireplace = View.inflate(mContext, R.layout.wall, null);
            	
        		// The camera page shifts walls by one: with a camera, position 3 gives index 2 and
        		// wall_1; without one, position 3 gives index 3 and wall_4.
        		int i = hasCam ? position-1 : position;
        		
        		ImageView iv = (ImageView) fireplace.findViewById(R.id.ImageViewWall);
        		iv.setImageResource(drawables[i]);
        		((ViewPager) collection).addView(fireplace, 0);
        	}
        	
            
            return fireplace;
        }

        @Override
        public void destroyItem(final View collection, final int position, final Object view)
        {
            ((ViewPager) collection).removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object)
        {
            return view == ((View) object);
        }

        @Override
        public void finishUpdate(final View container)
        {}

        @Override
        public void restoreState(final Parcelable state, final ClassLoader loader)
        {}

        @Override
        public Parcelable saveState()
        {
            return null;
        }

        @Override
        public void startUpdate(final View container)
        {}
    }

    @Override
	protected void onResume() {
		super.onResume();
		
		
	}

	/**
	 * These adapters are swapped in and out of awesomePager; the unit and wall ones live for the
	 * whole activity, the model one is rebuilt per unit.
	 */
	private ModelPagerAdapter mModelPagerAdapter;
    private UnitPagerAdapter mUnitPagerAdapter;
    private WallPagerAdapter mWallPagerAdapter;
    private ViewPager awesomePager;
    CirclePageIndicator titleIndicator;
    GoogleAnalyticsTracker tracker;
    View currentFire;
    Animation fireAnimation;
    View imageViewFullscreen;
    private Context mContext;
    /**
     * Current step, one of UNIT, MODEL or WALL; it starts on units to match the adapter set in
     * onCreate.
     */
    int currentState = UNIT;
    int wallRes = 0;
    /**
     * Last page shown on each step, restored when the user returns to that step.
     */
    int unitIndex = 0, wallIndex = 0;
    int modelIndex = 0;
    
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_fireplace);

        mContext = this;
        currentFire = findViewById(R.id.ImageViewCurrentFire);
        imageViewFullscreen = findViewById(R.id.ImageViewFullscreen);
        
        fireAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fire_fade);
        
		// Must be set before anything reads it through WallPagerAdapter.getCount.
		hasCam = this.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA);
        
        
        mUnitPagerAdapter = new UnitPagerAdapter();
        mWallPagerAdapter = new WallPagerAdapter();
        
        awesomePager = (ViewPager) findViewById(R.id.ViewPager);
        // Keeps up to four pages built on each side, so all of the at most five wall pages stay
        // alive.
        awesomePager.setOffscreenPageLimit(4);
        awesomePager.setAdapter(mUnitPagerAdapter);
        
        titleIndicator = (CirclePageIndicator) findViewById(R.id.PageMarkers);
        titleIndicator.setViewPager(awesomePager);
        // Page changes reach onPageSelected through the indicator rather than being registered on
        // the pager directly.
        titleIndicator.setOnPageChangeListener(this);
        
        findViewById(R.id.ImageViewFullscreen).setOnClickListener(new OnClickListener(){
        	@Override
			public void onClick(View v) {
				
				// Any failure while building the intent is printed and the tap does nothing.
				try{
					// The big wall array is offset like WallPagerAdapter: with a camera, page 1
					// maps to index 0, wall_3_big.
					if(hasCam)
						wallRes = largeWallResources[awesomePager.getCurrentItem()-1];
					else
						wallRes = largeWallResources[awesomePager.getCurrentItem()];
					
					// modelIndex was stored when Next left the model step, so this is the model
					// shown over the wall; a null URL falls back to its unit's.
					moreInfoURL = mModelPagerAdapter.mUnit.models.get(modelIndex).URL;
					
					if(moreInfoURL == null)
						moreInfoURL = mModelPagerAdapter.mUnit.URL;
					
					Intent i = new Intent(mContext, FullscreenActivity.class);
					i.putExtra(FullscreenActivity.FIREPLACE, mCurrentModel.res);
					i.putExtra(FullscreenActivity.WALL, wallRes);
					i.putExtra(FullscreenActivity.URL, moreInfoURL);
					i.putExtra(FullscreenActivity.MODEL_TRACKING_NAME,
							getRelevantModelTrackingName());
					startActivity(i);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
        });
        findViewById(R.id.ImageViewNext).setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View view) {
				
				if(currentState == UNIT){
					int currentIndex = awesomePager.getCurrentItem();
					
					// Picking a different unit restarts its models at the first one; returning to
					// the same unit reopens the model last carried to the wall step.
					if(unitIndex  != currentIndex)
						modelIndex = 0;
					
					unitIndex =  awesomePager.getCurrentItem(); // remember the current index so that if the user hits back we remember where he was
					
					Unit unit = mUnitPagerAdapter.units.get(awesomePager.getCurrentItem());
					mModelPagerAdapter = new ModelPagerAdapter(unit);
					((ImageView) findViewById(R.id.ImageViewText)).setImageResource(R.drawable.model_text);
					awesomePager.setAdapter(mModelPagerAdapter);
					awesomePager.setCurrentItem(modelIndex, false);
					// force lets the next wall-step onPageSelected replay the fire even though it
					// is already visible; it stays set until such a call clears it.
					force = true;
					titleIndicator.onPageSelected(modelIndex);
					// The tracking event below runs after the state change and setCurrentItem, so
					// getRelevantModelTrackingName reads the model on screen.
					currentState = MODEL;
					tracker.trackEvent(TrackingManifest.SelectScreen,
							TrackingManifest.Selected_Fireplace, getRelevantModelTrackingName(), 0);
				}else if(currentState == MODEL){
					// Wall is the last step, so Next stays hidden until Back leaves it.
					findViewById(R.id.ImageViewNext).setVisibility(View.INVISIBLE);
					((ImageView) findViewById(R.id.ImageViewText)).setImageResource(R.drawable.wall_text);
					
					// Remembering the model lets Back, the fullscreen button, More info and
					// tracking use it while the wall pager is showing.
					modelIndex = awesomePager.getCurrentItem();
					
					mCurrentModel = mModelPagerAdapter.mUnit.models.get(awesomePager.getCurrentItem());
					((ImageView)findViewById(R.id.ImageViewCurrentFire)).setImageResource(mCurrentModel.res);
					findViewById(R.id.ImageViewCurrentFire).setVisibility(View.VISIBLE);
					((ImageView) findViewById(R.id.ImageViewText)).setImageResource(R.drawable.wall_text);
					// State becomes WALL before the wall adapter is attached, so any page
					// selection reported during the switch already sees the wall step.
					currentState = WALL;
					awesomePager.setAdapter(mWallPagerAdapter);
					awesomePager.setCurrentItem(wallIndex, false);
					force = true;
					titleIndicator.onPageSelected(wallIndex);
					tracker.trackEvent(TrackingManifest.SelectScreen,
							TrackingManifest.Selected_Model, getRelevantModelTrackingName(), 0);
					
				}
			}
        });
        findViewById(R.id.TextViewHelp).setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View view) {
				startActivity(new Intent(mContext, HelpActivity.class));
			}
        });
        
        findViewById(R.id.TextViewMoreInfo).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// The page on screen counts: the unit on the unit screen, the model on the model
				// screen, the chosen model on the wall screen. A model without a URL falls back to
				// its unit's. Nothing opens if both are null. A failed launch is ignored.
				int page = awesomePager.getCurrentItem();
				moreInfoURL = null;
				if(currentState != UNIT)
					moreInfoURL = mModelPagerAdapter.mUnit.models.get(currentState == MODEL ? page : modelIndex).URL;
				
				if(moreInfoURL == null)
					moreInfoURL = mUnitPagerAdapter.units.get(currentState == UNIT ? page : unitIndex).URL;
				
				if(moreInfoURL != null)
					try{
						tracker.trackEvent(TrackingManifest.SelectScreen,
								TrackingManifest.MoreInfo, getRelevantModelTrackingName(), 0);
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreInfoURL)));
					}catch(Exception e){}
			}
		});
        
        // Created after the listeners are registered; they read it only on later taps.
        tracker = TrackingManifest.getTracker(mContext);
        tracker.trackPageView(TrackingManifest.Viewed_SelectScreen);
    }
    
    /**
     * Prefers the model's name, then the unit's, then "err", so the result is never null. As with
     * More info, the unit or model on screen counts, and on the wall screen the chosen model.
     */
    public String getRelevantModelTrackingName(){
    	String trackingName = null;
    	int page = awesomePager.getCurrentItem();
    	
    	if(currentState != UNIT)
    		trackingName = mModelPagerAdapter.mUnit.models.get(currentState == MODEL ? page : modelIndex).trackingName;
		
		if(trackingName == null){
			trackingName = mUnitPagerAdapter.units.get(currentState == UNIT ? page : unitIndex).trackingName;
		}
    	
		if(trackingName == null)
			trackingName = "err";
    	return trackingName;
    }
    
    /**
     * Undoes one step of Next, putting back the previous adapter at its remembered page; on the
     * unit step it does nothing.
     */
    private void goBack(){
    	if(currentState == WALL){
    		// wall selection     		
    		findViewById(R.id.ImageViewCurrentFire).setVisibility(View.GONE);
			findViewById(R.id.ImageViewNext).setVisibility(View.VISIBLE);
    		// Saved so the next visit to the wall step reopens this wall.
    		wallIndex = awesomePager.getCurrentItem();
    		
    		awesomePager.setAdapter(mModelPagerAdapter);
    		currentState = MODEL;
    		awesomePager.setCurrentItem(modelIndex, false);
    		titleIndicator.onPageSelected(modelIndex);
    		((ImageView) findViewById(R.id.ImageViewText)).setImageResource(R.drawable.model_text);
    		// Redraws the indicator so its dots follow the restored adapter.
    		titleIndicator.invalidate();
    	}else if(currentState == MODEL){
    		// modelIndex is left as it was, so the model step reopens at the model last carried to
    		// the wall step, not at the one just viewed.
    		awesomePager.setAdapter(mUnitPagerAdapter);
    		awesomePager.setCurrentItem(unitIndex, false);
    		titleIndicator.onPageSelected(unitIndex);
    		((ImageView) findViewById(R.id.ImageViewText)).setImageResource(R.drawable.home_text);
    		titleIndicator.invalidate();
 			currentState = UNIT;
    	}
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean quit = false;
		// Back is always consumed: it closes the activity on the unit step and otherwise goes back
		// one step.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (currentState == UNIT) {
				finish();
			} else {
				goBack();
			}
			quit = true;
		} else {
			quit = super.onKeyDown(keyCode, event);
		}

		return quit;
	}
    
    boolean hasCam = false;
    
    boolean force = false;
	/**
	 * Large versions of the wall drawables, in the same order, passed to FullscreenActivity.
	 */
	int[] largeWallResources = new int[]{
			R.drawable.wall_3_big,
			R.drawable.wall_2_big,
			R.drawable.wall_1_big,
			R.drawable.wall_4_big, 
	};
	
	/**
	 * Position of the camera page in WallPagerAdapter; it only counts when hasCam is true.
	 */
	int MAGIC_VIEW_INDEX = 0;
	
	/**
	 * Model picked when Next leaves the model step; null until then.
	 */
	UnitsListFactory.Model mCurrentModel;
	private static final int UNIT = 0;
	private static final int MODEL = 1;
	private static final int WALL = 2;
	String moreInfoURL = null;
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
		
	}
	@Override
	public void onPageSelected(int pos) {
		
		
		// Shows the fire and the fullscreen button only on a wall page: with a camera, page 0 of
		// the wall step is the camera page and hides them; without one, every wall page shows
		// them.
		if((pos != MAGIC_VIEW_INDEX && currentState == WALL) || (!hasCam && currentState == WALL)){
			
			// Moving between wall pages leaves a visible fire as it is, so the animation only
			// replays when a step change has set force.
			if(!force && currentFire.getVisibility() == View.VISIBLE)
				return;
			
			imageViewFullscreen.setVisibility(View.VISIBLE);
			currentFire.setVisibility(View.VISIBLE);
			// The animation runs only above Honeycomb (API 11); otherwise the fire just appears.
			if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
				currentFire.startAnimation(fireAnimation);
			force = false;
		}else{
			
			imageViewFullscreen.setVisibility(View.GONE);
			currentFire.setVisibility(View.GONE);
		}
		
	}
}
