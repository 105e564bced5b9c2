package com.telnovo.customer.top;

/**
 * WebContentFragment showing the model's contact page.
 */
public class ContactTopFragment extends WebContentFragment {

    @Override
    String pageLink() {
        return webModel.getLinkContact();
    }
}
