/*
 * Keeps a list of picture URLs in its arguments and shows them in a vertical RecyclerView through
 * MAVAdapter. Only getInstance supplies those arguments, and onCreateView reads them back with
 * requireArguments.
 */
package com.garlanix.tg.parent.ui.newstore.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.newstore.adapter.MAVAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情的一页图片（详情、目录或购买须知）
 */
public class NewsImageFragment extends Fragment {

    /**
     * Copies the list into an ArrayList, which Bundle requires, and turns null into an empty list,
     * so onCreateView never receives a null list.
     */
    public static NewsImageFragment getInstance(List<String> picUrls) {
        NewsImageFragment fragment = new NewsImageFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("picUrls", picUrls == null ? new ArrayList<>() : new ArrayList<>(picUrls));
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_image, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        // requireArguments throws if the fragment was created without getInstance.
        recyclerView.setAdapter(new MAVAdapter(requireArguments().getStringArrayList("picUrls")));
        return view;
    }
}
