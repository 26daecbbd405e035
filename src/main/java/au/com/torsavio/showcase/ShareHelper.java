package au.com.torsavio.showcase;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ShareHelper
	{

	public static void shareMessage(Context mContext, String message, String imageURI)
		{
		// Create the new Intent using the 'Send' action.
		Intent share = new Intent(Intent.ACTION_SEND);
		// imageURI is used as a filesystem path; if no file exists there, only the text is shared.
		File shareFile = new File(imageURI);
		// Attach the image if it exists, otherwise share plain text only
		if (shareFile.exists())
			{
			share.setType("image/jpeg");
			share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareFile));

			}
		else
			{
			share.setType("text/plain");
			}
		
		share.putExtra(Intent.EXTRA_SUBJECT, "Torsavio");
		share.putExtra(Intent.EXTRA_TEXT, message);
		mContext.startActivity(Intent.createChooser(share, "Share with:"));
		}
	}
