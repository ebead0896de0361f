/*
 * Builds an alert dialog that tells the user how their license changed. The reason is a
 * LicenseChangeType ordinal. It comes either from an intent extra, read by show and
 * createForIntent, or directly through newInstance. It is stored in the fragment arguments
 * together with an optional app name and the tag of the fragment to notify. onCreateDialog reads
 * these back, formats the message for the reason and adds the buttons. Only a downgrade gets a
 * confirm button, which looks up an UpgradeListener in the caller fragment or the activity when
 * pressed.
 */
package com.ixvozo.ui.general.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.ui.general.R;
import com.ixvozo.ui.general.base.FragmentHostActivity;
import com.ixvozo.ui.license.LicenseChangeNotifier.LicenseChangeType;

import java.util.Arrays;

/**
 * This class represents upgrade dialogs which explain to the user what happened with their license.
 * 
 * 
 */
public class UpgradeDialog extends BaseDialogFragment {
   /**
    * Set only when the downgrade confirm button is pressed, from findCallerFragment.
    */
   private UpgradeListener listener;
   private String          callerTag;

   /**
    * Returns null and shows nothing when the intent carries no usable licence-change extra.
    */
   public static UpgradeDialog show( FragmentHostActivity activity, Intent intent, int downgradeResource, int resource, String fragmentTag )
   {
      UpgradeDialog dlg = createForIntent( activity, intent, downgradeResource, resource, fragmentTag );
      if ( dlg != null )
      {
         activity.showDialogFragment( dlg, "LicenceUpgradeDialog" );
      }
      return dlg;
   }

   private static UpgradeDialog createForIntent( Context context, Intent intent, int downgradeResource, int resource, String fragmentTag )
   {
      UpgradeDialog dialog = null;
      if ( intent != null && intent.getExtras() != null )
      {
         // -1 marks a missing extra. The range check below also rejects ordinals past the last
         // LicenseChangeType.
         int licenceChanged = intent.getExtras().getInt( "licenceChanged", -1 );

         if ( licenceChanged >= 0 && LicenseChangeType.values().length > licenceChanged )
         {
            // A downgrade takes its app name from downgradeResource, and every other reason takes
            // it from resource.
            String appName = licenceChanged == LicenseChangeType.Downgrade.ordinal() ? context.getString( downgradeResource )
                  : context.getString( resource );
            dialog = UpgradeDialog.newInstance( LicenseChangeType.values()[licenceChanged], appName, fragmentTag );
            // Removing the extra means a later call with the same intent creates no second dialog.
            intent.removeExtra( "licenceChanged" );
         }
      }
      return dialog;
   }
   
   public static UpgradeDialog newInstance( LicenseChangeType licenseChangeType, String appName, String fragmentTag )
   {
      UpgradeDialog dlg = new UpgradeDialog();
      Bundle arg = new Bundle();
      // The reason is kept as an ordinal in the arguments bundle and turned back into a type in
      // buildMessage.
      arg.putInt( "upgrade_reason", licenseChangeType.ordinal() );
      arg.putString( "caller_fragment_tag", fragmentTag);

      // An empty or null name is left out, so onCreateDialog falls back to the label of the host
      // package.
      if ( !TextUtils.isEmpty( appName ) )
      {
         arg.putString( "apps_name", appName );
      }
      dlg.setArguments( arg );
      return dlg;
   }

   @Override
   public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
   {
      // No content view is supplied here, and the dialog built in onCreateDialog provides all the
      // content.
      return null;
   }

   @Override
   public Dialog onCreateDialog( Bundle savedInstanceState )
   {
      Bundle b = getArguments();
      // Reads 0 if the key is absent. buildMessage checks the range.
      int reason = b.getInt( "upgrade_reason" );
      callerTag = b.getString( "caller_fragment_tag" );
      String serviceName;
      if ( b.containsKey( "apps_name" ) )
      {
         serviceName = b.getString( "apps_name" );
      } else
      {
         // Without an app name, the package's application label is used. If the lookup fails, the
         // package name itself stays as the service name.
         serviceName = getActivity().getPackageName();
         PackageManager pm = getActivity().getPackageManager();
         try
         {
            ApplicationInfo ai = pm.getApplicationInfo( serviceName, 0 );
            serviceName = ai.loadLabel( pm ).toString();
         } catch ( PackageManager.NameNotFoundException e )
         {
            e.printStackTrace();
         }
      }

      AlertDialog.Builder builder = new AlertDialog.Builder( getActivity() ).setTitle( getString( R.string.upgrade_dialog_title ) ).setMessage( buildMessage( reason, serviceName ) );
      return addButtons( builder, reason ).create();
   }

   private AlertDialog.Builder addButtons( AlertDialog.Builder builder, int reason )
   {
      if(reason==LicenseChangeType.Downgrade.ordinal()){
         builder.setPositiveButton(getString( R.string.upgrade_dialog_downgrade_positive_button ), new DialogInterface.OnClickListener()
         {
            @Override
            public void onClick( DialogInterface dialog, int which )
            {
               // The listener is looked up at click time, so it refers to whatever fragment or
               // activity is present when the button is pressed.
               listener = findCallerFragment();
               if(listener!=null){
                  listener.onDowngradeConfirmed();
               }
               // Lets the dialog close even after the activity has saved its state.
               dismissAllowingStateLoss();
            }   
         })
         .setNegativeButton( getString( R.string.upgrade_dialog_downgrade_negative_button ), new DialogInterface.OnClickListener()
         {
            @Override
            public void onClick( DialogInterface dialog, int which )
            {
               dismissAllowingStateLoss();
            }
         });
      }else{
         builder.setPositiveButton( getString( R.string.upgrade_dialog_close_button ), new DialogInterface.OnClickListener()
         {

            @Override
            public void onClick( DialogInterface dialog, int which )
            {
               dismissAllowingStateLoss();
            }
         } );
      }
      return builder;
   }

   //find the caller fragment or Activity to get back the listener.
   private UpgradeListener findCallerFragment(){
      UpgradeListener listener;
      try
      {
         //retrieve UpgradeListener from callerfragment
         listener = (UpgradeListener) getActivity().getSupportFragmentManager().findFragmentByTag(callerTag);
         if (listener == null)
         { //retrieve UpgradeListener from activity
            // The activity is consulted only when no fragment carries the caller tag.
            if (getActivity() != null && getActivity() instanceof UpgradeListener)
               listener = (UpgradeListener) getActivity();
         }
      } catch (Exception e)
      {
         Logger.error("Fragment not showing");
         listener = null;
      }
      return listener;
   }
   
   private String buildMessage( int reason, String serviceName )
   {
      String message;
      // An out-of-range reason is logged and yields an empty message.
      if ( reason < LicenseChangeType.values().length  && reason >= 0 )
      {
         if ( LicenseChangeType.ExtendTrial.ordinal() == reason )
         {

            // The trial-extension text is a plural resource chosen by the days left. That count
            // also fills the second format argument. For example, with 3 days left the plural form
            // for 3 is picked and then formatted with serviceName and 3.
            License license = ModuleManager.INSTANCE.getModule( LicenseService.class ).getLicense();
            message = String.format( getResources().getQuantityString( LicenseChangeType.values()[reason].getMessageRes(), license.daysLeft ),
                  serviceName, license.daysLeft );

         } else
         {
            // Other reasons use a plain string whose only argument is the service name.
            message = String.format( getString( LicenseChangeType.values()[reason].getMessageRes() ), serviceName );
         }
      } else
      {
         Logger.error( "can't retrive message for reason index " + reason + ", reasonArray size is: " + Arrays.toString(LicenseChangeType.values()));
         message = "";
      }
      return message;
   }

   /**
    * Implemented by the caller fragment or the host activity to act on a confirmed downgrade.
    */
   public interface UpgradeListener
   {
      void onDowngradeConfirmed();
   }
}
