package com.telnovo.customer.top;

/**
 * WebContentFragment showing the model's product page.
 */
public class ProductTopFragment extends WebContentFragment {

    @Override
    String pageLink() {
        return webModel.getLinkProduct();
    }
}
