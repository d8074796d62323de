/*
 * Java peer of a .NET adaptive list view, built on BindingOwnerLinearLayout and tied to its
 * managed type through mono.android.Runtime and TypeManager. Each constructor first runs the
 * superclass constructor, whose own exact-class check fails for this class, then activates this
 * managed type once with matching signature and arguments.
 */
package crc64c7b0369582bede6b;

public class AdaptiveListView_1
	extends
		cyneDor.android.core.views.bindables.BindingOwnerLinearLayout
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("CyneDor.Android.Core.Views.Widget.List.AdaptiveListView`1, CyneDor.Android.Core", AdaptiveListView_1.class, __md_methods);
	}


	public AdaptiveListView_1 (android.content.Context context)
	{
		super (context);
		// For an AdaptiveListView_1 the check passes here and fails in BindingOwnerLinearLayout,
		// so the instance gets exactly one activation, with this type name.
		if (getClass () == AdaptiveListView_1.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.List.AdaptiveListView`1, CyneDor.Android.Core", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public AdaptiveListView_1 (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == AdaptiveListView_1.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.List.AdaptiveListView`1, CyneDor.Android.Core", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public AdaptiveListView_1 (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		// The int reaches the managed constructor as System.Int32, the third entry of the
		// signature.
		if (getClass () == AdaptiveListView_1.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.List.AdaptiveListView`1, CyneDor.Android.Core", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}

	/**
	 * Filled lazily by monodroidAddReference, it keeps the runtime's objects reachable for as long
	 * as this view holds them.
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
