package com.telnovo.customer.top;

/**
 * WebContentFragment showing the model's service page.
 */
public class ServiceFragment extends WebContentFragment {

    @Override
    String pageLink() {
        return webModel.getLinkService();
    }
}
