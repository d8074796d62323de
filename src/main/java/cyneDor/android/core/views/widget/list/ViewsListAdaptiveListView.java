/*
 * Registers a Java subclass of the adaptive list base with the Mono runtime and pairs each exact
 * instance with a managed object at construction. Its only state is a lazily created reference
 * list. The runtime fills it through monodroidAddReference and empties it through
 * monodroidClearReferences, which keeps those objects reachable while they are listed and this
 * view is reachable.
 */
package cyneDor.android.core.views.widget.list;

public class ViewsListAdaptiveListView
	extends
		crc64c7b0369582bede6b.AdaptiveListView_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("CyneDor.Android.Core.Views.Widget.List.ViewsListAdaptiveListView, CyneDor.Android.Core", ViewsListAdaptiveListView.class, __md_methods);
	}


	public ViewsListAdaptiveListView (android.content.Context context)
	{
		super (context);
		if (getClass () == ViewsListAdaptiveListView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.List.ViewsListAdaptiveListView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public ViewsListAdaptiveListView (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		// Views inflated from XML take this two-argument path, so the attributes reach the managed
		// constructor as well.
		if (getClass () == ViewsListAdaptiveListView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.List.ViewsListAdaptiveListView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public ViewsListAdaptiveListView (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == ViewsListAdaptiveListView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.List.ViewsListAdaptiveListView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}

	/**
	 * Holds objects in insertion order, duplicates included.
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
		// Clearing drops the references but keeps the list itself.
		if (refList != null)
			refList.clear ();
	}
}
