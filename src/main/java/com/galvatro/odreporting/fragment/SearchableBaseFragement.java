/*
 * Base for fragments whose lists are filtered by a search string.
 */
package com.galvatro.odreporting.fragment;

public abstract class SearchableBaseFragement extends BaseFragment {
    abstract public void saerchList(String filterString);
}
