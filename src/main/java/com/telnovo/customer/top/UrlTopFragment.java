package com.telnovo.customer.top;

/**
 * WebContentFragment showing the model's home page (its url).
 */
public class UrlTopFragment extends WebContentFragment {

    @Override
    String pageLink() {
        return webModel.getUrl();
    }
}
