create table if not exists notify (
    id bigint auto_increment primary key,
    notify_code varchar(64) not null,
    user_id bigint not null,
    title varchar(200),
    content varchar(2000),
    read_flag tinyint not null default 0,
    create_time datetime,
    read_time datetime
);
