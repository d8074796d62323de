/*
 * Bridges an Android list view to its .NET counterpart type. Loading the class registers it with
 * the Mono runtime. Each constructor builds the Android base view and then asks the runtime to
 * activate the managed object bound to this instance. The reference list keeps objects handed over
 * by the runtime reachable for as long as this view is.
 */
package cyneDor.android.core.views.widget.internal;

public class SettingsCockpitSectionsView
	extends
		crc64c7b0369582bede6b.AdaptiveListView_1
	implements
		mono.android.IGCUserPeer
{
	/**
	 * Holds no method entries, so registration binds the type but routes no Java overrides into
	 * managed code.
	 */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("CyneDor.Android.Core.Views.Widget.Settings.SettingsCockpitSectionsView, CyneDor.Android.Core", SettingsCockpitSectionsView.class, __md_methods);
	}


	public SettingsCockpitSectionsView (android.content.Context context)
	{
		super (context);
		// A subclass instance fails this exact-class check, so it is not activated as this managed
		// type here.
		if (getClass () == SettingsCockpitSectionsView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.Settings.SettingsCockpitSectionsView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public SettingsCockpitSectionsView (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == SettingsCockpitSectionsView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.Settings.SettingsCockpitSectionsView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public SettingsCockpitSectionsView (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == SettingsCockpitSectionsView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.Settings.SettingsCockpitSectionsView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}

	/**
	 * Stays null until the first monodroidAddReference call. Entries are never removed one at a
	 * time, only all together by monodroidClearReferences.
	 */
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		// Without this check, a call made before any add would throw a NullPointerException.
		if (refList != null)
			refList.clear ();
	}
}
