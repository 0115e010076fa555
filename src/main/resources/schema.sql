create table if not exists statistics_history_record (
    statistics_history_id varchar(64) not null,
    customer_id varchar(64),
    statistics_type int,
    create_time datetime,
    primary key (statistics_history_id)
);
