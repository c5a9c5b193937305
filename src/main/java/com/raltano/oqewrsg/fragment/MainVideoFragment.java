/*
 * A video list page; DiscInfoFragmentV1 only declares fields of this type and shows none.
 */
package com.raltano.oqewrsg.fragment;

public class MainVideoFragment extends BaseFragment {
}
