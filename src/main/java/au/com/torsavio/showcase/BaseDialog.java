/*
 * Dialog with the app's dialog theme and no title bar that ignores the search key and, when given
 * a layout id, fills the whole screen in fullscreen mode.
 */
package au.com.torsavio.showcase;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;

public class BaseDialog extends Dialog {
	Context mContext = null;
	public BaseDialog(final Context context) {
		super(context, R.style.DialogTheme);
		this.mContext = context;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setOnKeyListener(new DialogInterface.OnKeyListener() {
			   @Override
			   public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				  // Returning true consumes the search key; every other key falls through to
				  // normal handling.
				  if(keyCode == KeyEvent.KEYCODE_SEARCH){
					  return true;
				  }
				  return false; // pass on to be processed as normal
			  }
			});
	}
	public void setContentView(int layoutId){
		// Inflated with the context given to the constructor and no parent view.
		View v = View.inflate(mContext, layoutId, null);
		super.setContentView(v);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	}
	
}
