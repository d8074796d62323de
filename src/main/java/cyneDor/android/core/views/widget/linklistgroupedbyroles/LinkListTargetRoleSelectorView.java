/*
 * Peer of a managed selector view built on a binding-owning LinearLayout rather than a list base.
 * The class is registered at load, and each super constructor is followed by activation of the
 * managed object. This lets the runtime pair this Java instance with one managed instance. The
 * reference list keeps runtime-supplied objects alive while this view is reachable.
 */
package cyneDor.android.core.views.widget.linklistgroupedbyroles;

public class LinkListTargetRoleSelectorView
	extends
		cyneDor.android.core.views.bindables.BindingOwnerLinearLayout
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("CyneDor.Android.Core.Views.Widget.LinkListGroupedByRoles.LinkListTargetRoleSelectorView, CyneDor.Android.Core", LinkListTargetRoleSelectorView.class, __md_methods);
	}


	public LinkListTargetRoleSelectorView (android.content.Context context)
	{
		super (context);
		// Activation comes after super returns, so the Android base view is fully constructed
		// before the managed side is bound to it.
		if (getClass () == LinkListTargetRoleSelectorView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.LinkListGroupedByRoles.LinkListTargetRoleSelectorView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public LinkListTargetRoleSelectorView (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == LinkListTargetRoleSelectorView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.LinkListGroupedByRoles.LinkListTargetRoleSelectorView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public LinkListTargetRoleSelectorView (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == LinkListTargetRoleSelectorView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.LinkListGroupedByRoles.LinkListTargetRoleSelectorView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}

	/**
	 * Strong references here keep each added object from being collected on the Java side until
	 * the list is cleared.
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
		if (refList != null)
			refList.clear ();
	}
}
