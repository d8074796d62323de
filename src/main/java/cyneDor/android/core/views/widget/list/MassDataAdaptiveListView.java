/*
 * Gives the Mono runtime a Java subclass of the adaptive list base that stands in for a managed
 * view. The static block registers the class with no exported methods. The constructors run the
 * Android superclass constructor, then activate the managed peer with the same arguments. The
 * reference list is the peer's only state.
 */
package cyneDor.android.core.views.widget.list;

public class MassDataAdaptiveListView
	extends
		crc64c7b0369582bede6b.AdaptiveListView_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("CyneDor.Android.Core.Views.Widget.List.MassDataAdaptiveListView, CyneDor.Android.Core", MassDataAdaptiveListView.class, __md_methods);
	}


	public MassDataAdaptiveListView (android.content.Context context)
	{
		super (context);
		// When a subclass is being constructed, getClass() returns that subclass and this call is
		// skipped.
		if (getClass () == MassDataAdaptiveListView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.List.MassDataAdaptiveListView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public MassDataAdaptiveListView (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == MassDataAdaptiveListView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.List.MassDataAdaptiveListView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public MassDataAdaptiveListView (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == MassDataAdaptiveListView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.List.MassDataAdaptiveListView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// ArrayList grows as needed, so nothing here limits how many references accumulate before
		// a clear.
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
