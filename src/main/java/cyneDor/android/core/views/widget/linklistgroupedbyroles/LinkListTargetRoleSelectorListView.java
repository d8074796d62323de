/*
 * Connects a bindable list view on the Android side to a managed view of the same name. Loading
 * the class registers it with the runtime. Any of the three constructors runs the Android base
 * constructor first and then activates the managed object with matching arguments. The peer
 * methods at the end hold or drop references for the runtime's garbage collection.
 */
package cyneDor.android.core.views.widget.linklistgroupedbyroles;

public class LinkListTargetRoleSelectorListView
	extends
		crc64aa309a15eb08b653.BindableListView_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("CyneDor.Android.Core.Views.Widget.LinkListGroupedByRoles.LinkListTargetRoleSelectorListView, CyneDor.Android.Core", LinkListTargetRoleSelectorListView.class, __md_methods);
	}


	public LinkListTargetRoleSelectorListView (android.content.Context context)
	{
		super (context);
		// getClass() is compared exactly, so this activation runs for a plain instance but not for
		// an instance of a subclass.
		if (getClass () == LinkListTargetRoleSelectorListView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.LinkListGroupedByRoles.LinkListTargetRoleSelectorListView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public LinkListTargetRoleSelectorListView (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == LinkListTargetRoleSelectorListView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.LinkListGroupedByRoles.LinkListTargetRoleSelectorListView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public LinkListTargetRoleSelectorListView (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == LinkListTargetRoleSelectorListView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.LinkListGroupedByRoles.LinkListTargetRoleSelectorListView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}

	private java.util.ArrayList refList;
	/**
	 * Appends every object passed, including repeats and null, and creates the list on the first
	 * call.
	 */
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
		// Guards against a clear that arrives before any reference was added, when the list was
		// never created.
		if (refList != null)
			refList.clear ();
	}
}
