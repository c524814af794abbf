/*
 * Captures a search phrase and reports it to the host activity, which must implement
 * SearchFragmentListener. onAttach creates the model and takes the activity as listener. That
 * happens before the view exists, so the text watcher and button bound later find both already
 * set. Each edit stores the full text in the model and forwards it, and the button sends the model
 * itself.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.SearchFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.SearchFragmentModel;

public class SearchFragment extends BaseFragment {

    public EditText search;
    public Button searchButton;
    private SearchFragmentListener searchFragmentListener;
    private SearchFragmentModel searchFragmentModel;

    @Override
    protected int getLayout() {
        return R.layout.search_fragment;
    }

    @Override
    protected void initializeUI(View view) {
        search = (EditText) view.findViewById(R.id.search_text_field);
        searchButton = (Button) view.findViewById(R.id.search_button);
    }

    @Override
    protected void bindEvents() {
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the whole current text, so the model's search key always matches the
                // field.
                searchFragmentModel.setSearchKey(s.toString());
                searchFragmentListener.onSearchTextChanged(SearchFragment.this, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchFragmentListener.onSearchButtonClicked(SearchFragment.this, searchFragmentModel);

            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        searchFragmentModel = new SearchFragmentModel();
        try {
            // A host activity that does not implement the listener fails here, at attach time,
            // with a message that names it.
            searchFragmentListener = (SearchFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement SearchFragmentListener");
        }
    }

}
