/*
 * Maps Android layout resource ids to their generated data-binding classes so the binding library
 * can attach a binding object to an inflated view. A static table translates each R.layout id into
 * a small private constant. getDataBinder switches on that constant, checks the root view's tag
 * against the exact string expected for that layout and builds the matching BindingImpl. A tag
 * mismatch throws, an unknown layout yields null, and one layout can also be bound from an array
 * of root views. collectDependencies names one further mapper from the base adapters library.
 */
package com.avast.android.mobilesecurity;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AccountConnectedBindingImpl;
import com.obvivik.tablet.billing.BrowserHistoryCleanerBindingImpl;
import com.obvivik.tablet.billing.ClipboardCleanerBindingImpl;
import com.obvivik.tablet.billing.VaultExpandedImageBindingImpl;
import com.obvivik.tablet.billing.VaultImagePickerBindingImpl;
import com.obvivik.tablet.billing.VaultMainBindingImpl;
import com.obvivik.tablet.billing.VpnBindingImpl;
import com.obvivik.tablet.billing.ListItemApplockingBindingImpl;
import com.obvivik.tablet.billing.ListItemApplockingHeaderBindingImpl;
import com.obvivik.tablet.billing.ListItemApplockingSeparatorBindingImpl;
import com.obvivik.tablet.billing.ListItemAppsPrivacyBindingImpl;
import com.obvivik.tablet.billing.ListItemAppsPrivacyHeaderBindingImpl;
import com.obvivik.tablet.billing.ListItemDataUsageBindingImpl;
import com.obvivik.tablet.billing.ListItemDataUsageCardTitleBindingImpl;
import com.obvivik.tablet.billing.ListItemDataUsageFooterBindingImpl;
import com.obvivik.tablet.billing.ListItemDataUsageHeaderBindingImpl;
import com.obvivik.tablet.billing.ListItemFirewallBindingImpl;
import com.obvivik.tablet.billing.ListItemFirewallHeaderBindingImpl;
import com.obvivik.tablet.billing.ListItemFirewallSeparatorBindingImpl;
import com.obvivik.tablet.billing.ListItemImagePickerBindingImpl;
import com.obvivik.tablet.billing.ListItemVaultBindingImpl;
import com.obvivik.tablet.billing.ListItemWarningBindingImpl;
import com.obvivik.tablet.billing.MainBindingImpl;
import com.obvivik.tablet.billing.MainBindingSw720dpImpl;
import com.obvivik.tablet.billing.PartFragmentMainHeaderBindingImpl;
import com.obvivik.tablet.billing.NetworkSecurityBindingImpl;
import com.obvivik.tablet.billing.PartFeedContainerBindingImpl;
import com.obvivik.tablet.billing.PartFragmentToolbarMainBindingImpl;
import com.obvivik.tablet.billing.PartImagePickerToolbarSelectionModeBindingImpl;
import com.obvivik.tablet.billing.PartVaultFloatingMenuBindingImpl;
import com.obvivik.tablet.billing.PartVaultMainToolbarSelectionModeBindingImpl;
import com.obvivik.tablet.billing.PowerSaveActivationBindingImpl;
import com.obvivik.tablet.billing.ScannerBindingImpl;
import com.obvivik.tablet.billing.TaskKillerBindingImpl;
import com.obvivik.tablet.billing.ViewVaultExpandedImageViewBindingImpl;
import com.obvivik.tablet.billing.ViewVaultImportPhotoProgressCardBindingImpl;
import com.obvivik.tablet.billing.ViewVaultPhotoInfoBindingImpl;
import com.obvivik.tablet.billing.InterstitialWelcomeToAv6BindingImpl;
import com.obvivik.tablet.billing.WifiSpeedCheckBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Each layout in the table has exactly one case in getDataBinder. Adding a layout means adding a
 * constant, a table entry and a case, plus a case in the array overload if that layout is bound
 * from several views.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The constants run densely from 1 to 38 and none is 0. The lookup table returns 0 for an id it
   * does not hold, and getDataBinder treats any value not above 0 as unknown.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTCONNECTED = 1;

  private static final int LAYOUT_FRAGMENTBROWSERHISTORYCLEANER = 2;

  private static final int LAYOUT_FRAGMENTCLIPBOARDCLEANER = 3;

  private static final int LAYOUT_FRAGMENTINTERSTITIALWELCOMETOAV6 = 4;

  /**
   * This is the only constant whose case accepts two tags, one for each resource folder variant.
   */
  private static final int LAYOUT_FRAGMENTMAIN = 5;

  private static final int LAYOUT_FRAGMENTNETWORKSECURITY = 6;

  private static final int LAYOUT_FRAGMENTPOWERSAVEACTIVATION = 7;

  private static final int LAYOUT_FRAGMENTSCANNER = 8;

  private static final int LAYOUT_FRAGMENTTASKKILLER = 9;

  private static final int LAYOUT_FRAGMENTVAULTEXPANDEDIMAGE = 10;

  private static final int LAYOUT_FRAGMENTVAULTIMAGEPICKER = 11;

  private static final int LAYOUT_FRAGMENTVAULTMAIN = 12;

  private static final int LAYOUT_FRAGMENTVPN = 13;

  private static final int LAYOUT_FRAGMENTWIFISPEEDCHECK = 14;

  private static final int LAYOUT_LISTITEMAPPLOCKING = 15;

  private static final int LAYOUT_LISTITEMAPPLOCKINGHEADER = 16;

  private static final int LAYOUT_LISTITEMAPPLOCKINGSEPARATOR = 17;

  private static final int LAYOUT_LISTITEMAPPSPRIVACY = 18;

  private static final int LAYOUT_LISTITEMAPPSPRIVACYHEADER = 19;

  private static final int LAYOUT_LISTITEMDATAUSAGE = 20;

  private static final int LAYOUT_LISTITEMDATAUSAGECARDTITLE = 21;

  private static final int LAYOUT_LISTITEMDATAUSAGEFOOTER = 22;

  private static final int LAYOUT_LISTITEMDATAUSAGEHEADER = 23;

  private static final int LAYOUT_LISTITEMFIREWALL = 24;

  private static final int LAYOUT_LISTITEMFIREWALLHEADER = 25;

  private static final int LAYOUT_LISTITEMFIREWALLSEPARATOR = 26;

  private static final int LAYOUT_LISTITEMIMAGEPICKER = 27;

  private static final int LAYOUT_LISTITEMVAULT = 28;

  private static final int LAYOUT_LISTITEMWARNING = 29;

  /**
   * Constants 30 to 35 cover the part_ layouts and 36 to 38 the view_ layouts; this grouping has
   * no effect on lookup.
   */
  private static final int LAYOUT_PARTFEEDCONTAINER = 30;

  private static final int LAYOUT_PARTFRAGMENTMAINHEADER = 31;

  private static final int LAYOUT_PARTFRAGMENTTOOLBARMAIN = 32;

  private static final int LAYOUT_PARTIMAGEPICKERTOOLBARSELECTIONMODE = 33;

  private static final int LAYOUT_PARTVAULTFLOATINGMENU = 34;

  private static final int LAYOUT_PARTVAULTMAINTOOLBARSELECTIONMODE = 35;

  private static final int LAYOUT_VIEWVAULTEXPANDEDIMAGEVIEW = 36;

  private static final int LAYOUT_VIEWVAULTIMPORTPHOTOPROGRESSCARD = 37;

  /**
   * This is the last constant, 38, which equals the table's initial capacity below. It is also the
   * only layout handled by the View array overload.
   */
  private static final int LAYOUT_VIEWVAULTPHOTOINFO = 38;

  /**
   * The table is keyed by R.layout id. Its capacity of 38 matches the number of entries, so the
   * static block fills it without growing. SparseIntArray.get on a missing key returns 0, so an id
   * not listed here maps to 0 and the binding methods return null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // The table is filled once at class load, and each R.layout id appears once, since a second
    // put would overwrite the first. Example: R.layout.fragment_vpn is stored with value 13, which
    // selects the LAYOUT_FRAGMENTVPN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_connected, LAYOUT_FRAGMENTACCOUNTCONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browser_history_cleaner, LAYOUT_FRAGMENTBROWSERHISTORYCLEANER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clipboard_cleaner, LAYOUT_FRAGMENTCLIPBOARDCLEANER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interstitial_welcome_to_av6, LAYOUT_FRAGMENTINTERSTITIALWELCOMETOAV6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_network_security, LAYOUT_FRAGMENTNETWORKSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_power_save_activation, LAYOUT_FRAGMENTPOWERSAVEACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scanner, LAYOUT_FRAGMENTSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_killer, LAYOUT_FRAGMENTTASKKILLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vault_expanded_image, LAYOUT_FRAGMENTVAULTEXPANDEDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vault_image_picker, LAYOUT_FRAGMENTVAULTIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vault_main, LAYOUT_FRAGMENTVAULTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vpn, LAYOUT_FRAGMENTVPN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_speed_check, LAYOUT_FRAGMENTWIFISPEEDCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_applocking, LAYOUT_LISTITEMAPPLOCKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_applocking_header, LAYOUT_LISTITEMAPPLOCKINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_applocking_separator, LAYOUT_LISTITEMAPPLOCKINGSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_apps_privacy, LAYOUT_LISTITEMAPPSPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_apps_privacy_header, LAYOUT_LISTITEMAPPSPRIVACYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_data_usage, LAYOUT_LISTITEMDATAUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_data_usage_card_title, LAYOUT_LISTITEMDATAUSAGECARDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_data_usage_footer, LAYOUT_LISTITEMDATAUSAGEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_data_usage_header, LAYOUT_LISTITEMDATAUSAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_firewall, LAYOUT_LISTITEMFIREWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_firewall_header, LAYOUT_LISTITEMFIREWALLHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_firewall_separator, LAYOUT_LISTITEMFIREWALLSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_image_picker, LAYOUT_LISTITEMIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_vault, LAYOUT_LISTITEMVAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_warning, LAYOUT_LISTITEMWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_feed_container, LAYOUT_PARTFEEDCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_fragment_main_header, LAYOUT_PARTFRAGMENTMAINHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_fragment_toolbar_main, LAYOUT_PARTFRAGMENTTOOLBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_image_picker_toolbar_selection_mode, LAYOUT_PARTIMAGEPICKERTOOLBARSELECTIONMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_vault_floating_menu, LAYOUT_PARTVAULTFLOATINGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_vault_main_toolbar_selection_mode, LAYOUT_PARTVAULTMAINTOOLBARSELECTIONMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vault_expanded_image_view, LAYOUT_VIEWVAULTEXPANDEDIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vault_import_photo_progress_card, LAYOUT_VIEWVAULTIMPORTPHOTOPROGRESSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vault_photo_info, LAYOUT_VIEWVAULTPHOTOINFO);
  }

  /**
   * Binds a single root view in three steps. It translates layoutId through the table, requires a
   * non-null tag on the view, then compares that tag with the exact string expected for the
   * layout. The first match decides which concrete binding class is built.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not in the table. In that case every check is skipped and null is
    // returned, even for a view without a tag.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A known layout whose view has no tag is treated as
      // an error, not as a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape. It tests the tag for equality with a string of the form
      // folder/name_0, constructs the binding on a match, and otherwise throws
      // IllegalArgumentException quoting the received tag. equals is called on the literal, so a
      // tag of any type is compared without a cast.
      switch(localizedLayoutId) {
        // Example trace: R.layout.fragment_account_connected maps to 1, the view's tag must be
        // exactly layout/fragment_account_connected_0, and an AccountConnectedBindingImpl is
        // returned. A view tagged layout/fragment_vpn_0 reaching this case would throw instead.
        case  LAYOUT_FRAGMENTACCOUNTCONNECTED: {
          // The comparison is exact and case-sensitive, including the trailing _0, so a tag
          // differing in any character fails.
          if("layout/fragment_account_connected_0".equals(tag)) {
            return new AccountConnectedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_connected is invalid. Received: " + tag);
        }
        // Case order follows the constant values but does not affect the result, because the
        // switch jumps straight to the matching label.
        case  LAYOUT_FRAGMENTBROWSERHISTORYCLEANER: {
          if("layout/fragment_browser_history_cleaner_0".equals(tag)) {
            return new BrowserHistoryCleanerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_browser_history_cleaner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLIPBOARDCLEANER: {
          if("layout/fragment_clipboard_cleaner_0".equals(tag)) {
            return new ClipboardCleanerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clipboard_cleaner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERSTITIALWELCOMETOAV6: {
          if("layout/fragment_interstitial_welcome_to_av6_0".equals(tag)) {
            return new InterstitialWelcomeToAv6BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interstitial_welcome_to_av6 is invalid. Received: " + tag);
        }
        // Two variants share fragment_main. The default-folder tag builds MainBindingImpl and the
        // layout-sw720dp tag builds MainBindingSw720dpImpl, so the caller gets the class for
        // whichever resource folder was inflated.
        case  LAYOUT_FRAGMENTMAIN: {
          if("layout/fragment_main_0".equals(tag)) {
            return new MainBindingImpl(bindingComponent, view);
          }
          if("layout-sw720dp/fragment_main_0".equals(tag)) {
            return new MainBindingSw720dpImpl(bindingComponent, view);
          }
          // Reached when neither fragment_main tag matched, including when the view carries a tag
          // belonging to another layout.
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNETWORKSECURITY: {
          if("layout/fragment_network_security_0".equals(tag)) {
            return new NetworkSecurityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_network_security is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOWERSAVEACTIVATION: {
          if("layout/fragment_power_save_activation_0".equals(tag)) {
            return new PowerSaveActivationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_power_save_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANNER: {
          if("layout/fragment_scanner_0".equals(tag)) {
            return new ScannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKKILLER: {
          if("layout/fragment_task_killer_0".equals(tag)) {
            return new TaskKillerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_killer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVAULTEXPANDEDIMAGE: {
          if("layout/fragment_vault_expanded_image_0".equals(tag)) {
            return new VaultExpandedImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vault_expanded_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVAULTIMAGEPICKER: {
          if("layout/fragment_vault_image_picker_0".equals(tag)) {
            return new VaultImagePickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vault_image_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVAULTMAIN: {
          if("layout/fragment_vault_main_0".equals(tag)) {
            return new VaultMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vault_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVPN: {
          if("layout/fragment_vpn_0".equals(tag)) {
            return new VpnBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vpn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFISPEEDCHECK: {
          if("layout/fragment_wifi_speed_check_0".equals(tag)) {
            return new WifiSpeedCheckBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_speed_check is invalid. Received: " + tag);
        }
        // The list-item cases differ only in tag and class. Header and separator rows each have
        // their own layout and binding class, so a header view carrying the plain item tag throws.
        case  LAYOUT_LISTITEMAPPLOCKING: {
          if("layout/list_item_applocking_0".equals(tag)) {
            return new ListItemApplockingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_applocking is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMAPPLOCKINGHEADER: {
          if("layout/list_item_applocking_header_0".equals(tag)) {
            return new ListItemApplockingHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_applocking_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMAPPLOCKINGSEPARATOR: {
          if("layout/list_item_applocking_separator_0".equals(tag)) {
            return new ListItemApplockingSeparatorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_applocking_separator is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMAPPSPRIVACY: {
          if("layout/list_item_apps_privacy_0".equals(tag)) {
            return new ListItemAppsPrivacyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_apps_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMAPPSPRIVACYHEADER: {
          if("layout/list_item_apps_privacy_header_0".equals(tag)) {
            return new ListItemAppsPrivacyHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_apps_privacy_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDATAUSAGE: {
          if("layout/list_item_data_usage_0".equals(tag)) {
            return new ListItemDataUsageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_data_usage is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDATAUSAGECARDTITLE: {
          if("layout/list_item_data_usage_card_title_0".equals(tag)) {
            return new ListItemDataUsageCardTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_data_usage_card_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDATAUSAGEFOOTER: {
          if("layout/list_item_data_usage_footer_0".equals(tag)) {
            return new ListItemDataUsageFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_data_usage_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDATAUSAGEHEADER: {
          if("layout/list_item_data_usage_header_0".equals(tag)) {
            return new ListItemDataUsageHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_data_usage_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFIREWALL: {
          if("layout/list_item_firewall_0".equals(tag)) {
            return new ListItemFirewallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_firewall is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFIREWALLHEADER: {
          if("layout/list_item_firewall_header_0".equals(tag)) {
            return new ListItemFirewallHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_firewall_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFIREWALLSEPARATOR: {
          if("layout/list_item_firewall_separator_0".equals(tag)) {
            return new ListItemFirewallSeparatorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_firewall_separator is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMIMAGEPICKER: {
          if("layout/list_item_image_picker_0".equals(tag)) {
            return new ListItemImagePickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_image_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMVAULT: {
          if("layout/list_item_vault_0".equals(tag)) {
            return new ListItemVaultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_vault is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMWARNING: {
          if("layout/list_item_warning_0".equals(tag)) {
            return new ListItemWarningBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_warning is invalid. Received: " + tag);
        }
        // Each part_ layout is matched by its own tag and binding class, exactly like the full
        // fragment layouts above.
        case  LAYOUT_PARTFEEDCONTAINER: {
          if("layout/part_feed_container_0".equals(tag)) {
            return new PartFeedContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for part_feed_container is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTFRAGMENTMAINHEADER: {
          if("layout/part_fragment_main_header_0".equals(tag)) {
            return new PartFragmentMainHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for part_fragment_main_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTFRAGMENTTOOLBARMAIN: {
          if("layout/part_fragment_toolbar_main_0".equals(tag)) {
            return new PartFragmentToolbarMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for part_fragment_toolbar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIMAGEPICKERTOOLBARSELECTIONMODE: {
          if("layout/part_image_picker_toolbar_selection_mode_0".equals(tag)) {
            return new PartImagePickerToolbarSelectionModeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for part_image_picker_toolbar_selection_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTVAULTFLOATINGMENU: {
          if("layout/part_vault_floating_menu_0".equals(tag)) {
            return new PartVaultFloatingMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for part_vault_floating_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTVAULTMAINTOOLBARSELECTIONMODE: {
          if("layout/part_vault_main_toolbar_selection_mode_0".equals(tag)) {
            return new PartVaultMainToolbarSelectionModeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for part_vault_main_toolbar_selection_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVAULTEXPANDEDIMAGEVIEW: {
          if("layout/view_vault_expanded_image_view_0".equals(tag)) {
            return new ViewVaultExpandedImageViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_vault_expanded_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVAULTIMPORTPHOTOPROGRESSCARD: {
          if("layout/view_vault_import_photo_progress_card_0".equals(tag)) {
            return new ViewVaultImportPhotoProgressCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_vault_import_photo_progress_card is invalid. Received: " + tag);
        }
        // Unlike every other case, the single view is wrapped in a one-element array, because
        // ViewVaultPhotoInfoBindingImpl is constructed from a View array. The array overload below
        // accepts the same tag.
        case  LAYOUT_VIEWVAULTPHOTOINFO: {
          if("layout/view_vault_photo_info_0".equals(tag)) {
            return new ViewVaultPhotoInfoBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_vault_photo_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the table has no entry for layoutId. Every known layout either returns a
    // binding or throws inside its case, so null here always means an unknown layout.
    return null;
  }

  /**
   * Binds a layout whose root is given as several views. Only view_vault_photo_info is handled.
   * Any other known layout, such as fragment_vpn with value 13, matches no case and falls through
   * to null rather than throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are passed to the binding unchecked.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout whose first view has no tag throws rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // This is the only case here; it builds the same binding class as the single-view path but
        // passes the whole array.
        case  LAYOUT_VIEWVAULTPHOTOINFO: {
          if("layout/view_vault_photo_info_0".equals(tag)) {
            return new ViewVaultPhotoInfoBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_vault_photo_info is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns a new one-element list on every call, holding a fresh base adapters mapper that the
   * binding library can consult for layouts this class does not list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
