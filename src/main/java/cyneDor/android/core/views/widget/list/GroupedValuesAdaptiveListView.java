/*
 * Registers a Java list view subclass with the Mono runtime and activates its managed counterpart
 * from each constructor. The three constructors mirror the usual Android view constructors, so the
 * view can be created in code or inflated from layout XML with attributes and a default style
 * attribute. Each passes its arguments unchanged to the managed constructor of the same shape.
 */
package cyneDor.android.core.views.widget.list;

public class GroupedValuesAdaptiveListView
	extends
		crc64c7b0369582bede6b.AdaptiveListView_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("CyneDor.Android.Core.Views.Widget.List.GroupedValuesAdaptiveListView, CyneDor.Android.Core", GroupedValuesAdaptiveListView.class, __md_methods);
	}


	public GroupedValuesAdaptiveListView (android.content.Context context)
	{
		super (context);
		if (getClass () == GroupedValuesAdaptiveListView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.List.GroupedValuesAdaptiveListView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public GroupedValuesAdaptiveListView (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		// Two-argument activation: the signature string names Context and IAttributeSet, in the
		// same order as the argument array.
		if (getClass () == GroupedValuesAdaptiveListView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.List.GroupedValuesAdaptiveListView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public GroupedValuesAdaptiveListView (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == GroupedValuesAdaptiveListView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.List.GroupedValuesAdaptiveListView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Because the list is created lazily, a view that never receives a reference never
		// allocates one.
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
